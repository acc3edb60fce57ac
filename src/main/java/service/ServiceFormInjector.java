/*
 * One-method contract: implementers define injectServiceForm, which takes and returns nothing.
 */
package service;

public interface ServiceFormInjector {
    void injectServiceForm();
}
