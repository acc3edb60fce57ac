/*
 * One-method contract: implementers define injectDetailComments, which takes and returns nothing.
 */
package detail;

public interface DetailCommentsInjector {
    void injectDetailComments();
}
