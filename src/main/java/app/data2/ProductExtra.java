/*
 * Reads a product's shared "extra" JSON block into one object: favourite flag, producers text,
 * wishlist, comment, related and serial row lists, and tag groups. parse hands the nested objects
 * to WishlistInfo.fromJson and Comment.fromJson and the row arrays to parseItems, and builds the
 * tag groups inline. Nested objects and arrays that are absent leave their fields null.
 */
package app.data2;

import app.data.Group;
import com.lormevio.app.models.items.RowItem;
import app.comment.Comment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.google.gson.internal.CoroutineUtils.resolveUrl;

public final class ProductExtra {
    public boolean isFave;
    /**
     * RowItem objects built by parseItems from "relate", typed as Object; null when the key is
     * absent.
     */
    public ArrayList<Object> relate;
    /**
     * RowItem objects from the "serial" array, built the same way as relate.
     */
    public ArrayList<Object> serial;
    public String producers;

    /**
     * One Group per tag entry; an empty "tags" array still gives an empty, non-null list.
     */
    public ArrayList<Group> tags;
    public WishlistInfo wishlist;
    public Comment comment;

    public static ProductExtra parse(JSONObject json) {
        ProductExtra info = new ProductExtra();

        // Parse counter
        JSONObject counterJson = json.optJSONObject("counter");
        // optBoolean gives false when is_fave is absent.
        info.isFave = json.optBoolean("is_fave");
        if (counterJson != null) {
            counterJson.optString("counter_num");
        }

        // Parse producers
        info.producers = json.optString("producers");

        // Parse wishlist
        JSONObject wishlistJson = json.optJSONObject("wishlist");
        if (wishlistJson != null) {
            info.wishlist = WishlistInfo.fromJson(wishlistJson);
        }

        // Parse comment
        JSONObject commentJson = json.optJSONObject("comment");
        if (commentJson != null) {
            info.comment = Comment.fromJson(commentJson);
        }

        // Parse relate
        JSONArray relateJson = json.optJSONArray("relate");
        if (relateJson != null) {
            info.relate = parseItems(relateJson);
        }

        // Parse serial
        JSONArray serialJson = json.optJSONArray("serial");
        if (serialJson != null) {
            info.serial = parseItems(serialJson);
        }

        // Parse attributes
        JSONArray tagsJson = json.optJSONArray("tags");
        // Each tag object becomes a Group whose title is the "name" value and whose description is
        // the "icon" value passed through resolveUrl.
        if (tagsJson != null) {
            ArrayList<Group> attrs = new ArrayList<>();

            if (tagsJson.length() > 0) {
                int length = tagsJson.length();
                for (int i = 0; i < length; i++) {
                    JSONObject itemJson = tagsJson.optJSONObject(i);
                    Group item2 = new Group();
                    item2.title = itemJson.optString("name");
                    itemJson.optString("label");
                    item2.description = resolveUrl(itemJson.optString("icon"));

                    JSONArray itemis = itemJson.optJSONArray("list");
                    // The items list is created before "list" is checked, so a tag without a list
                    // gets an empty items list rather than null.
                    ArrayList<Group.Item> items = new ArrayList<Group.Item>();
                    if (itemis != null) {
                        int miniLength = itemis.length();
                        if (miniLength > 0) {
                            for (int m = 0; m < miniLength; m++) {
                                JSONObject minito = itemis.optJSONObject(m);
                                Group.Item mini = new Group.Item();
                                // Each list entry's "id" value is stored in the Group.Item's name
                                // field, and its "value" in value.
                                mini.name = minito.optString("id");
                                mini.value = minito.optString("value");
                                items.add(mini);
                            }
                        }

                    }

                    item2.items = items;
                    attrs.add(item2);
                }
            }
            info.tags = attrs;
        }

        return info;
    }

    /**
     * Converts every element of the array with RowItem.fromJson, in array order, so the result has
     * as many entries as the array; an empty array gives an empty list.
     */
    public static ArrayList<Object> parseItems(JSONArray json) {
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonObject = json.optJSONObject(i);
            RowItem item = RowItem.fromJson(jsonObject);
            items.add(item);
        }
        return items;
    }
}
