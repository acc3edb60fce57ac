/*
 * One-method contract: implementers define injectShopHome, which takes and returns nothing.
 */
package shop;

public interface ShopHomeInjector {
    void injectShopHome();
}
