/*
 * Declares injectCatalogCategory, a no-argument call whose work implementers define.
 */
package catalog;

public interface CatalogCategoryInjector {
    void injectCatalogCategory();
}
