package app.data;

import android.net.Uri;

/**
 * Plain holder; duration is a long and defaults to 0.
 */
public final class Media {

    public Uri uri;
    public String title;
    public long duration;

    /** The file size in kilobytes, kept in duration. */
    public long getSize() {
        return duration;
    }

}
