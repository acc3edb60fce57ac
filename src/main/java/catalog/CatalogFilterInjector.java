/*
 * Declares injectCatalogFilter, a no-argument call whose work implementers define.
 */
package catalog;

public interface CatalogFilterInjector {
    void injectCatalogFilter();
}
