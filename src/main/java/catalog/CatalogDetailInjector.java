/*
 * Declares injectCatalogDetail, a no-argument call whose work implementers define.
 */
package catalog;

public interface CatalogDetailInjector {
    void injectCatalogDetail();
}
