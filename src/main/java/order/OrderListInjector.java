/*
 * One-method contract: implementers define injectOrderList, which takes and returns nothing.
 */
package order;

public interface OrderListInjector {
    void injectOrderList();
}
