/*
 * Declares the one start step HomeFragment runs on its component at first attach.
 */
package app.ui.shop2;

public interface Startable {

    void start();
}
