/*
 * Builds Video objects from a JSON object through the shared PARSER, copying cover name, title,
 * unique id and the filter flag, and passing the "img" string through CoroutineUtils.resolveUrl.
 */
package app.data;

import org.json.JSONObject;

import com.google.gson.internal.CoroutineUtils;

public final class Video {
    public String title;
    public String coverName;
    public String imageUrl;
    public String uniqueId;

    public boolean filterSerial;

    /**
     * One parser with no fields, reusable for any number of objects.
     */
    public static final Parser PARSER = new Parser();

    public static final class Parser {

        public final Video parse(JSONObject o) {
            final Video fv = new Video();

            // A null object still yields a Video, with every string null and filterSerial false.
            if (o != null) {
                o.optString("cat");
                o.optString("cover_id");
                o.optString("id");

                // optBoolean gives false when the key is absent.
                fv.filterSerial = o.optBoolean("filter_serial");

                o.optString("cover_key");
                fv.coverName = o.optString("cover_name");
                fv.title = o.optString("title");
                fv.imageUrl = CoroutineUtils.resolveUrl(o.optString("img"));
                o.optString("main_cat");

                o.optString("category_id");
                o.optString("category_name");

                fv.uniqueId = o.optString("uniqid");

            }
            return fv;


        }

    }

}
