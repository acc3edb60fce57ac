package app.data2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.json.JSONObject;

public final class ValueEncoder {
    // Hold a title/text pair; fallbackEncoder holds a link.
    public Object first;
    public Object second;
    public Object fallbackEncoder;

    public ValueEncoder() {
    }

    /** The text of a title/text pair. */
    public Object getTypeMap() {
        return second;
    }

    /** The title of a title/text pair. */
    public Object getEncoders() {
        return first;
    }

    /**
     * A null json leaves first and second null. Missing keys give "".
     */
    public static ValueEncoder parseTitleText(JSONObject json) {
        ValueEncoder result = new ValueEncoder();
        if (json != null) {
            result.first = json.optString("title");
            result.second = json.optString("text");
        }
        return result;
    }
}
