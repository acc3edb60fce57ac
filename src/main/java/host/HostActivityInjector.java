/*
 * One-method contract: implementers define injectHostActivity, which takes and returns nothing.
 */
package host;

public interface HostActivityInjector {
    void injectHostActivity();
}
