/*
 * Declares injectCheckoutSummary, a no-argument call whose work implementers define.
 */
package checkout;

public interface CheckoutSummaryInjector {
    void injectCheckoutSummary();
}
