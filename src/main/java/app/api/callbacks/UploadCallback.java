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
 * The festival upload's outcome: true with no message, or false with the server's "message" (null
 * when the call got no reply or the error has none).
 */
public final class UploadCallback extends Callback<ResponseBody> {
   public final Function2<Boolean, String, Unit> callback;

   public UploadCallback(@NotNull Function2<? super Boolean, ? super String, Unit> callback) {
      this.callback = (Function2<Boolean, String, Unit>) callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> response) {
      this.callback.invoke(true, null);
   }

   @Override
   public void onFailure(@Nullable String error) {
      JSONObject json = JsonUtilsKt.parseJsonObject(error);
      String message = json != null ? json.optString("message", null) : null;
      this.callback.invoke(false, message);
   }
}
