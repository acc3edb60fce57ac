/*
 * One-method contract: implementers define injectOrderTracking, which takes and returns nothing.
 */
package orderdetail;

public interface OrderTrackingInjector {
    void injectOrderTracking();
}
