/*
 * One-method contract: implementers define injectServiceDetail, which takes and returns nothing.
 */
package service;

public interface ServiceDetailInjector {
    void injectServiceDetail();
}
