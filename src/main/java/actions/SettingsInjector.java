/*
 * Declares a single no-argument injectSettings hook for implementers to supply.
 */
package actions;

public interface SettingsInjector {
    void injectSettings();
}
