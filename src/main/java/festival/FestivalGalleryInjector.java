/*
 * One-method contract: implementers define injectFestivalGallery, which takes and returns nothing.
 */
package festival;

public interface FestivalGalleryInjector {
    void injectFestivalGallery();
}
