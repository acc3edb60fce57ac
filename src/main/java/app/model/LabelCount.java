/*
 * Immutable, serializable pair of a text label and an integer count.
 */
package app.model;

import java.io.Serializable;

public final class LabelCount implements Serializable {
    public final int count;
    public final String text;

    public LabelCount(String str, int i) {
        this.text = str;
        this.count = i;
    }
}
