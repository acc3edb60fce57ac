/*
 * One-method contract: implementers define injectRegistrationFragment2, which takes and returns
 * nothing.
 */
package festival;

public interface RegistrationFragment2Injector {
    void injectRegistrationFragment2();
}
