/*
 * Declares inject, a no-argument call whose work implementers define.
 */
package app.ui.shop2;

public interface ListInjector {
    void inject();
}
