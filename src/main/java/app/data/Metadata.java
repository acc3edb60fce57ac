package app.data;

/**
 * Plain holder; every field stays null until a caller sets it.
 */
public final class Metadata {
    public String id;
    public String name;
    public String author;
    public String url;
    public String description;
    public String date;
}
