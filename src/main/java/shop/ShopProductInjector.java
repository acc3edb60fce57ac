/*
 * One-method contract: implementers define injectShopProduct, which takes and returns nothing.
 */
package shop;

public interface ShopProductInjector {
    void injectShopProduct();
}
