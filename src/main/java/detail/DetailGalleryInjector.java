/*
 * One-method contract: implementers define injectDetailGallery, which takes and returns nothing.
 */
package detail;

public interface DetailGalleryInjector {
    void injectDetailGallery();
}
