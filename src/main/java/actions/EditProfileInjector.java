/*
 * Declares a single no-argument injectEditProfile hook for implementers to supply.
 */
package actions;

public interface EditProfileInjector {
    void injectEditProfile();
}
