/*
 * Plain holder pairing a title with its text.
 */
package app.data2;

public final class TextPair {
    public String text;
    public String title;
}
