/*
 * Single-method contract that InjectedFragmentB casts its generated component to before injecting.
 */
package app.detail;

public interface CallbackInjector {
    void injectCallback();
}
