/*
 * Component contract that HiltInjectFragment casts its component to and calls.
 */
package app.cache.actions;

public interface FragmentInjector
{
    void inject();
}
