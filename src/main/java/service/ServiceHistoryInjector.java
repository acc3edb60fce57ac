/*
 * One-method contract: implementers define injectServiceHistory, which takes and returns nothing.
 */
package service;

public interface ServiceHistoryInjector {
    void injectServiceHistory();
}
