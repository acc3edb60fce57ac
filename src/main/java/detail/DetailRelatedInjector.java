/*
 * One-method contract: implementers define injectDetailRelated, which takes and returns nothing.
 */
package detail;

public interface DetailRelatedInjector {
    void injectDetailRelated();
}
