/*
 * Builds a UserProfile from a JSON object by copying one key per field, and passes profile_image
 * through resolveUrl.
 */
package app.data2;

import com.google.gson.internal.CoroutineUtils;

import org.json.JSONObject;

public final class UserProfile {
    public String name;
    public Object profileImage;

    public String mobile;
    public String city;
    public String state;
    public String plate;
    public String address;
    public String postalCode;
    public String cityId;
    public String stateId;

    public static UserProfile fromJson(JSONObject json){
        UserProfile user = new UserProfile();
        // replace deletes every occurrence of the text "null" from name, city, state, address and
        // postal code. Mobile, plate, cityId and stateId are copied unchanged.
        user.name = json.optString("name").replace("null", "");
        user.city = json.optString("city").replace("null", "");
        user.cityId = json.optString("city_Id");

        user.mobile = json.optString("mobile");

        user.state = json.optString("state").replace("null", "");
        user.stateId = json.optString("state_Id");
        user.plate = json.optString("plate");
        user.address = json.optString("address").replace("null", "");
        user.postalCode = json.optString("postal_code").replace("null", "");

        // profileImage is typed Object but holds the result of resolveUrl.
        user.profileImage = CoroutineUtils.resolveUrl(json.optString("profile_image"));
        return user;
    }

}
