/*
 * Holds a title, subtitle and body as plain public strings.
 */
package app.data;

public final class Summary {

    public String title;
    public String subtitle;
    public String body;

}
