/*
 * Declares a single no-argument injectNotifications hook for implementers to supply.
 */
package actions;

public interface NotificationsInjector {
    void injectNotifications();
}
