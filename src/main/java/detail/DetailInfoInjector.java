/*
 * One-method contract: implementers define injectDetailInfo, which takes and returns nothing.
 */
package detail;

public interface DetailInfoInjector {
    void injectDetailInfo();
}
