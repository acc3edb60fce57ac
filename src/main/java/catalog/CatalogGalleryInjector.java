/*
 * Declares injectCatalogGallery, a no-argument call whose work implementers define.
 */
package catalog;

public interface CatalogGalleryInjector {
    void injectCatalogGallery();
}
