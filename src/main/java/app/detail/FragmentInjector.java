/*
 * Single-method contract that InjectedFragmentA casts its generated component to before injecting.
 */
package app.detail;

public interface FragmentInjector {
    void injectFragment();
}
