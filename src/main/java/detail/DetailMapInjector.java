/*
 * One-method contract: implementers define injectDetailMap, which takes and returns nothing.
 */
package detail;

public interface DetailMapInjector {
    void injectDetailMap();
}
