/*
 * Pairs a key with a display label as plain public fields.
 */
package app.data;

public final class Option {

    public String key;
    public String label;

}
