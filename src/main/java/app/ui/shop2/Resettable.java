/*
 * Declares the one reset step SettingsFragment runs on its component at first attach.
 */
package app.ui.shop2;

public interface Resettable {
    void reset();
}
