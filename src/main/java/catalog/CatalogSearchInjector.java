/*
 * Declares injectCatalogSearch, a no-argument call whose work implementers define.
 */
package catalog;

public interface CatalogSearchInjector {
    void injectCatalogSearch();
}
