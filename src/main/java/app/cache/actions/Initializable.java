/*
 * Component contract that HiltInjectFragmentInit casts to and calls on first attach.
 */
package app.cache.actions;

public interface Initializable
{
    void initialize();
}
