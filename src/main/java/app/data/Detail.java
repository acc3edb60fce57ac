/*
 * Holds five independent strings as public fields, with no behaviour.
 */
package app.data;

public final class Detail {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
}
