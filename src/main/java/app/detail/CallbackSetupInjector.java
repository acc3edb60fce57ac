/*
 * Single-method contract that InjectedFragmentE casts its generated component to before injecting.
 */
package app.detail;

public interface CallbackSetupInjector {
    void injectSetup();
}
