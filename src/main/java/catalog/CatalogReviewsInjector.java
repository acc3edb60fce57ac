/*
 * Declares injectCatalogReviews, a no-argument call whose work implementers define.
 */
package catalog;

public interface CatalogReviewsInjector {
    void injectCatalogReviews();
}
