/*
 * Declares onLoaded, a no-argument callback whose timing implementers define.
 */
package app.ui.shop2;

public interface LoadListener {
    void onLoaded();
}
