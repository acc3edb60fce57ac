/*
 * Component contract whose single call injects the edit-profile fragment.
 */
package app.cache.actions;

public interface EditProfileFragmentInjector
{
    void injectEditProfileFragment();
}
