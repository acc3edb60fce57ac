/*
 * Single-method contract that InjectedFragmentC casts its generated component to before injecting.
 */
package app.detail;

public interface AttachSetupInjector {
    void injectOnAttach();
}
