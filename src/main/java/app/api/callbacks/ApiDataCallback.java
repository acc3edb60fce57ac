/*
 * Reads the response body as text and reports it as an ApiResponse. A readable body gives success
 * true with the top-level "data" field as a string, while an absent or unreadable body, or any
 * failure, gives success false. The stored function is invoked once per outcome.
 */
package app.api.callbacks;

import app.dialogs.JsonUtilsKt;
import app.network.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;
import requests.Callback;
import transport.ApiResult;

public final class ApiDataCallback extends Callback<ResponseBody> {
   public final Function1<ApiResponse, Unit> callback;

   public ApiDataCallback(@NotNull Function1<? super ApiResponse, Unit> callback) {
      this.callback = (Function1<ApiResponse, Unit>) callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> response) {
      String data = null;
      if (response != null) {
         ResponseBody body = response.data;
         // ResponseBody.string() reads the body and may throw IOException; a read error is handled
         // the same way as a missing body.
         try { data = body != null ? body.string() : null; } catch (java.io.IOException e) { data = null; }
      }
      if (data != null) {
         JSONObject json = JsonUtilsKt.parseJsonObject(data);
         // When parseJsonObject returns null, data stays null but success is still reported as
         // true.
         Object dd = json != null ? json.optString("data") : null;
         ApiResponse apiResponse = new ApiResponse();
         apiResponse.success = true;
         apiResponse.data = dd;
         this.callback.invoke(apiResponse);
      }
      // data does not change between the two checks, so exactly one of the two branches runs.
      if (data == null) {
         ApiResponse apiResponse = new ApiResponse();
         apiResponse.success = false;
         this.callback.invoke(apiResponse);
      }
   }

   @Override
   public void onFailure(@Nullable String error) {
      ApiResponse apiResponse = new ApiResponse();
      apiResponse.success = false;
      this.callback.invoke(apiResponse);
   }
}
