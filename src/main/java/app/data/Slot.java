/*
 * Holds an index, a selection flag and an untyped value.
 */
package app.data;

public final class Slot {
    public int index;
    public boolean selected;
    public Object value;
}
