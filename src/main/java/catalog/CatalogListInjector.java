/*
 * Declares injectCatalogList, a no-argument call whose work implementers define.
 */
package catalog;

public interface CatalogListInjector {
    void injectCatalogList();
}
