/*
 * One-method contract: implementers define injectOrderItems, which takes and returns nothing.
 */
package orderdetail;

public interface OrderItemsInjector {
    void injectOrderItems();
}
