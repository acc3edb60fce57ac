/*
 * Declares the one load step SheetFragment runs on its component at first attach.
 */
package app.ui.shop2;

public interface Loadable {
    void load();
}
