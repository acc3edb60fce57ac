/*
 * Pairs an integer id with a name as plain public fields.
 */
package app.data;

public final class Choice {
    public int id;
    public String name;
}
