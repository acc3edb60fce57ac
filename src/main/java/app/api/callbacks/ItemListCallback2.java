/*
 * Builds a CountryModel list box from the "data" array of a JSON response body. Each array element
 * is converted with ServiceListItem.fromJson, and lists longer than ten entries gain a trailing
 * ShowAllItem. A readable body always yields a model, though it may have no title or items; an
 * unreadable body or any failure yields null, so the callback must handle null.
 */
package app.api.callbacks;

import app.dialogs.JsonUtilsKt;
import app.data2.CountryModel;
import app.listing.ServiceListItem;
import com.lormevio.app.models.shop.items.ShowAllItem;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;
import requests.Callback;
import transport.ApiResult;

public final class ItemListCallback2 extends Callback<ResponseBody> {
   public final Function1<CountryModel, Unit> callback;

   public ItemListCallback2(@NotNull Function1<? super CountryModel, Unit> callback) {
      this.callback = (Function1<CountryModel, Unit>) callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> data) {
      String listString = null;
      if (data != null) {
         ResponseBody jsonData = data.data;
         try { listString = jsonData != null ? jsonData.string() : null; } catch (java.io.IOException e) { listString = null; }
      }
      if (listString != null) {
         JSONObject json = JsonUtilsKt.parseJsonObject(listString);
         JSONArray listJson = json != null ? json.optJSONArray("data") : null;
         CountryModel countryModel = new CountryModel();
         if (listJson != null) {
            ArrayList<Object> listOfShops = new ArrayList<>();

            // The box title is a fixed string, and it is set only when a "data" array exists.
            countryModel.boxName = "\u0622\u06af\u0647\u06cc\u200c\u0647\u0627\u06cc \u06a9\u0634\u0648\u0631\u06cc";
            int size = listJson.length();
            for (int idx = 0; idx < size; ++idx) {
               // optJSONObject returns null for an element that is not an object, and that null is
               // passed straight to fromJson.
               JSONObject item = listJson.optJSONObject(idx);
               listOfShops.add(ServiceListItem.fromJson(item));
            }
            // long lists end with a "show all" entry
            if (listOfShops.size() > 10) {
               listOfShops.add(new ShowAllItem());
            }
            countryModel.items = listOfShops;
         }
         // Reached whether or not the array existed, so an empty model is still reported as a
         // result rather than null.
         this.callback.invoke(countryModel);
      } else {
         this.callback.invoke(null);
      }
   }

   @Override
   public void onFailure(@Nullable String error) {
      this.callback.invoke(null);
   }
}
