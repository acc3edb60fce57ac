/*
 * Declares clearCache, a no-argument callback whose effect implementers define.
 */
package app.ui.shop2;

public interface CacheCleaner {
    void clearCache();
}
