/*
 * One-method contract: implementers define injectShopCart, which takes and returns nothing.
 */
package shop;

public interface ShopCartInjector {
    void injectShopCart();
}
