/*
 * Component contract that injects dependencies into a UserListFragment.
 */
package app.cache.actions;

public interface ComponentInjector
{
    void inject(UserListFragment fragment);
}
