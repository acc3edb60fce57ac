/*
 * Wraps a raw response body in a FlagInfo. A readable body yields enabled true with the full body
 * text as value; an unreadable body yields a default FlagInfo; a failure yields a FlagInfo whose
 * value is the error text, with enabled left at its default.
 */
package app.api.callbacks;

import app.data2.FlagInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import requests.Callback;
import transport.ApiResult;

public final class ResponseCallback extends Callback<ResponseBody> {
   public final Function1<FlagInfo, Unit> callback;

   public ResponseCallback(@NotNull Function1<? super FlagInfo, Unit> callback) {
      this.callback = (Function1<FlagInfo, Unit>) callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> response) {
      String data = null;
      if (response != null) {
         ResponseBody jsonData = response.data;
         try { data = jsonData != null ? jsonData.string() : null; } catch (java.io.IOException e) { data = null; }
      }
      if (data != null) {
         FlagInfo flagInfo = new FlagInfo();
         flagInfo.enabled = true;
         // The whole body string is stored as is; no JSON field is extracted.
         flagInfo.value = data;
         this.callback.invoke(flagInfo);
      } else {
         // The stored function always gets a non-null FlagInfo, even when nothing could be read.
         this.callback.invoke(new FlagInfo());
      }
   }

   @Override
   public void onFailure(@Nullable String error) {
      FlagInfo flagInfo = new FlagInfo();
      flagInfo.value = error;
      this.callback.invoke(flagInfo);
   }
}
