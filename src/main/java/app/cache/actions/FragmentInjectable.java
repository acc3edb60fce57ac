/*
 * Component contract whose single call injects the profile fragment.
 */
package app.cache.actions;

public interface FragmentInjectable
{
    void injectProfileFragment();
}
