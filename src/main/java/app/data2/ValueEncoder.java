package app.data2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.json.JSONObject;

import encoders.Encoder;
import encoders.EncodingException;
import encoding.ObjectWriter;

public final class ValueEncoder {
    // Hold either a title/text pair or the encoder maps, depending on how the instance was built.
    public Object first;
    public Object second;
    public Encoder fallbackEncoder;

    public ValueEncoder() {
    }

    public ValueEncoder(Map first, Map second, Encoder fallbackEncoder) {
        this.first = first;
        this.second = second;
        this.fallbackEncoder = fallbackEncoder;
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

    /**
     * Needs the three-argument constructor, with first as a map from Class to Encoder. The lookup
     * uses the exact runtime class, so a subclass without its own entry throws EncodingException.
     */
    public final void encode(Object obj, OutputStream outputStream) throws IOException {
        Map encoders = (Map) this.first;
        ObjectWriter writer = new ObjectWriter(outputStream, encoders, (Map) this.second, this.fallbackEncoder);
        Encoder encoder = (Encoder) encoders.get(obj.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + obj.getClass());
        } else {
            encoder.encode(obj, writer);
        }
    }
}
