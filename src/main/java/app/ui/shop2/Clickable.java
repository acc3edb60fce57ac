/*
 * Declares a single no-argument onClick callback for implementers.
 */
package app.ui.shop2;

public interface Clickable {

    void onClick();
}
