/*
 * Builds an ApiResponse from a request outcome. A success carries only success true, with no data
 * or message. A failure carries success false plus the "message" field of the error text, read as
 * a JSON object.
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

public final class ApiResultCallback extends Callback<ResponseBody> {
   public final Function1<ApiResponse, Unit> callback;

   public ApiResultCallback(@NotNull Function1<? super ApiResponse, Unit> callback) {
      this.callback = (Function1<ApiResponse, Unit>) callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> response) {
      ApiResponse apiResponse = new ApiResponse();
      apiResponse.success = true;
      this.callback.invoke(apiResponse);
   }

   @Override
   public void onFailure(@Nullable String error) {
      ApiResponse apiResponse = new ApiResponse();
      apiResponse.success = false;

      JSONObject json = JsonUtilsKt.parseJsonObject(error);
      // A missing "message" key gives "" rather than null; null appears only when the error text
      // produced no JSON object.
      apiResponse.message = json != null ? json.optString("message") : null;

      this.callback.invoke(apiResponse);
   }
}
