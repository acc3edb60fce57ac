/*
 * One-method contract: implementers define injectOrderDetail, which takes and returns nothing.
 */
package orderdetail;

public interface OrderDetailInjector {
    void injectOrderDetail();
}
