/*
 * Single-method contract that InjectedFragmentF casts its generated component to before injecting.
 */
package app.detail;

public interface AttachInjector {
    void injectAttach();
}
