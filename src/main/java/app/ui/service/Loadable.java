/*
 * Single-method hook that ActionBindingFragment calls once on its component when first attached.
 */
package app.ui.service;

public interface Loadable {
    void onLoad();
}
