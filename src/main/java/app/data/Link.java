/*
 * Turns a JSON array into Link objects, one per element and in order, taking each "name" string
 * and storing the "link" string, passed through CoroutineUtils.resolveUrl, as url.
 */
package app.data;

import java.util.ArrayList;

import kotlin.jvm.JvmStatic;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.internal.CoroutineUtils;

public final class Link {

    public String name;
    public String url;

    @JvmStatic
    public static final ArrayList<Link> parseList(JSONArray array) {
        ArrayList<Link> ll = new ArrayList<>();

        int c = array.length();
        for (int i = 0; i < c; i++) {
            // Every element must be a JSON object, since a null from optJSONObject makes the
            // following optString call throw.
            final JSONObject o = array.optJSONObject(i);

            Link fc = new Link();
            fc.name = o.optString("name");
            fc.url = CoroutineUtils.resolveUrl(o.optString("link"));

            ll.add(fc);

        }
        return ll;
    }
}
