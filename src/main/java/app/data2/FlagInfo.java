/*
 * Plain holder of an enabled flag and a string value.
 */
package app.data2;

public final class FlagInfo {
    public boolean enabled;
    public String value;

    public boolean isEnabled() {
        return enabled;
    }
}
