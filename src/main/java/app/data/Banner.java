/*
 * Holds a serializable banner's title, text and address as public fields.
 */
package app.data;

import java.io.Serializable;

public final class Banner implements Serializable  {
    public String title;
    public String text;
    public String url;
}
