/*
 * One-method contract: implementers define injectOrderHistory, which takes and returns nothing.
 */
package order;

public interface OrderHistoryInjector {
    void injectOrderHistory();
}
