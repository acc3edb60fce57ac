/*
 * Declares injectCatalogInfo, a no-argument call whose work implementers define.
 */
package catalog;

public interface CatalogInfoInjector {
    void injectCatalogInfo();
}
