/*
 * Declares a single no-argument injectAbout hook for implementers to supply.
 */
package actions;

public interface AboutInjector {
    void injectAbout();
}
