/*
 * One-method contract: implementers define injectDetailShare, which takes and returns nothing.
 */
package detail;

public interface DetailShareInjector {
    void injectDetailShare();
}
