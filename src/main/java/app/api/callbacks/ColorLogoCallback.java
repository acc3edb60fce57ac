/*
 * Extracts a colour and logo pair from the "data" object of a JSON response body and hands it to
 * the stored function as a TextPair. The function is called only when the body exists, can be
 * read, and contains a "data" object; every other case produces no call at all, so callers must
 * not wait for one.
 */
package app.api.callbacks;

import app.data2.TextPair;
import app.dialogs.JsonUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;
import requests.Callback;
import transport.ApiResult;

public final class ColorLogoCallback extends Callback<ResponseBody> {
   public final Function1<TextPair, Unit> callback;

   public ColorLogoCallback(@NotNull Function1<? super TextPair, Unit> callback) {
      this.callback = (Function1<TextPair, Unit>) callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> response) {
      if (response != null) {
         ResponseBody body = response.data;
         if (body != null) {
            // A read IOException leaves jsonStr null, which ends processing without any call.
            String jsonStr; try { jsonStr = body.string(); } catch (java.io.IOException e) { jsonStr = null; }
            if (jsonStr != null) {
               JSONObject root = JsonUtilsKt.parseJsonObject(jsonStr);
               JSONObject colorLogoJson = root != null ? root.optJSONObject("data") : null;
               if (colorLogoJson != null) {
                  TextPair pair = new TextPair();
                  // optString gives "" for a missing "color", so text is never null here.
                  pair.text = colorLogoJson.optString("color");

                  String logo = colorLogoJson.optString("logo");
                  // The logo passes through resolveUrl before it becomes the title.
                  pair.title = com.google.gson.internal.CoroutineUtils.resolveUrl(logo);

                  this.callback.invoke(pair);
               }
            }
         }
      }
   }

   // Failures are ignored; the callback is only invoked on success.
   @Override
   public void onFailure(@Nullable String error) {
   }
}
