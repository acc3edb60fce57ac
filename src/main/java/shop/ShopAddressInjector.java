/*
 * One-method contract: implementers define injectShopAddress, which takes and returns nothing.
 */
package shop;

public interface ShopAddressInjector {
    void injectShopAddress();
}
