/*
 * Holds a product's wishlist count and whether the current user has wishlisted it, both filled by
 * fromJson.
 */
package app.data2;

import org.json.JSONObject;

public final class WishlistInfo {
    public String count;
    public boolean wishlisted;

    /**
     * A missing wishlist_count gives an empty string, and a missing wishlist_user gives false.
     */
    public static WishlistInfo fromJson(JSONObject json){
        WishlistInfo info = new WishlistInfo();
        info.count = json.optString("wishlist_count");
        info.wishlisted = json.optBoolean("wishlist_user");
        return info;
    }

    public String getWishlistCount() {
        return count;
    }

    public boolean isWished() {
        return wishlisted;
    }
}
