/*
 * Serializable plain holder of a code, text fields, a URL and a page number.
 */
package app.data2;

import java.io.Serializable;

public final class StoredInfo implements Serializable {
    public int code;
    public String extra;
    public String token;
    public String note;
    public String url;
    public String label;
    public int page;
}
