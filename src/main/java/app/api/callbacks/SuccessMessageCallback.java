package app.api.callbacks;

import app.dialogs.JsonUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;
import requests.Callback;
import transport.ApiResult;

/**
 * Passes whether the call succeeded with the "message" field of the server's reply, which may be
 * null when there was no reply or it is not JSON.
 */
public final class SuccessMessageCallback extends Callback<ResponseBody> {
   public final Function2<Boolean, String, Unit> callback;

   public SuccessMessageCallback(@NotNull Function2<? super Boolean, ? super String, Unit> callback) {
      this.callback = (Function2<Boolean, String, Unit>) callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> response) {
      String text = null;
      try {
         text = response.data.string();
      } catch (Exception e) {
         e.printStackTrace();
      }
      this.callback.invoke(true, message(text));
   }

   @Override
   public void onFailure(@Nullable String error) {
      this.callback.invoke(false, message(error));
   }

   private static String message(String text) {
      JSONObject json = JsonUtilsKt.parseJsonObject(text);
      return json != null ? json.optString("message", null) : null;
   }
}
