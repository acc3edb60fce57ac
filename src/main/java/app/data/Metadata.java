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

    /** The thumbnail address, as the offline list reads it. */
    public String getImage() {
        return url;
    }

    /** The item name, as the offline list reads it. */
    public String getTitle() {
        return name;
    }
}
