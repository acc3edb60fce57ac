/*
 * One-method contract: implementers define injectServiceList, which takes and returns nothing.
 */
package service;

public interface ServiceListInjector {
    void injectServiceList();
}
