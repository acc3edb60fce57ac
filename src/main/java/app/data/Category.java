/*
 * Turns a JSON array into Category objects, one per element and in array order, keeping each
 * element's "value" string and passing its "icon" string through CoroutineUtils.resolveUrl.
 */
package app.data;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.JvmStatic;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.internal.CoroutineUtils;

public final class Category implements Serializable {

    public String value;
    public Object icon;

    @JvmStatic
    public static final ArrayList<Category> parseList(JSONArray array) {
        ArrayList<Category> ll = new ArrayList<>();

        int c = array.length();
        for (int i = 0; i < c; i++) {
            // Every element must be a JSON object, because optJSONObject yields null for anything
            // else and the next call on it then throws.
            final JSONObject o = array.optJSONObject(i);

            Category fc = new Category();
            o.optString("name");
            o.optString("label");
            // optString gives an empty string, not null, when the key is absent.
            fc.value = o.optString("value");
            fc.icon = CoroutineUtils.resolveUrl(o.optString("icon"));

            ll.add(fc);

        }
        return ll;
    }

}
