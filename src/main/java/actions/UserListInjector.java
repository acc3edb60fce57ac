/*
 * Declares injectUserList, which takes the UserListFragment to be injected.
 */
package actions;

import app.cache.actions.UserListFragment;

public interface UserListInjector {
    void injectUserList(UserListFragment fragment);
}
