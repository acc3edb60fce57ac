/*
 * Single-method contract that InjectedFragmentG casts its generated component to before injecting.
 */
package app.detail;

public interface ActionInjector {
    void injectAction();
}
