/*
 * Holds two strings that start out empty rather than null.
 */
package app.data;

public final class TextPair {

    public String first = "";
    public String second = "";

}
