/*
 * Declares injectCheckoutPayment, a no-argument call whose work implementers define.
 */
package checkout;

public interface CheckoutPaymentInjector {
    void injectCheckoutPayment();
}
