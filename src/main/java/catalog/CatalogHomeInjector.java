/*
 * Declares injectCatalogHome, a no-argument call whose work implementers define.
 */
package catalog;

public interface CatalogHomeInjector {
    void injectCatalogHome();
}
