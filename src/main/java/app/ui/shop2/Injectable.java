/*
 * Declares the one inject8 step ScreenFragment runs on its component at first attach.
 */
package app.ui.shop2;

public interface Injectable {
    void inject8();
}
