/*
 * Reads the response body as text, parses it with parseJsonObject, and builds a TextPair list for
 * the CategoriesCallback; onFailure and every parse miss end in the same null delivery.
 */
package app.api.callbacks;

import api.CategoriesCallback;
import app.data.TextPair;
import app.dialogs.JsonUtilsKt;
import java.util.ArrayList;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;
import requests.Callback;
import transport.ApiResult;

/**
 * Each element of the "data" array becomes a TextPair of its id and title. A failed call or a
 * reply without the array delivers null.
 */
public final class CategoryListCallback extends Callback<ResponseBody> {
   public final CategoriesCallback callback;

   public CategoryListCallback(CategoriesCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> response) {
      String data = null;
      if (response != null && response.data != null) {
         try {
            // The body can be read only once; a read error is treated like a missing body and ends
            // in the null delivery below.
            data = response.data.string();
         } catch (java.io.IOException e) {
            data = null;
         }
      }
      JSONObject json = JsonUtilsKt.parseJsonObject(data);
      JSONArray items = json != null ? json.optJSONArray("data") : null;
      if (items == null) {
         this.callback.onCategoriesLoaded(null);
         return;
      }
      ArrayList<TextPair> list = new ArrayList<>();
      for (int i = 0; i < items.length(); i++) {
         JSONObject item = items.optJSONObject(i);
         // Non-object elements are skipped, and missing id or title keys become empty strings, so
         // an empty data array delivers an empty list, not null.
         if (item == null) continue;
         TextPair pair = new TextPair();
         pair.first = item.optString("id");
         pair.second = item.optString("title");
         list.add(pair);
      }
      this.callback.onCategoriesLoaded(list);
   }

   @Override
   public void onFailure(@Nullable String error) {
      this.callback.onCategoriesLoaded(null);
   }
}
