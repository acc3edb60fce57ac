/*
 * Delivers the request outcome to the stored function as a single boolean. onSuccess ignores its
 * data argument and passes true; onFailure ignores the error text and passes false. No body or
 * JSON parsing takes place.
 */
package app.api.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import requests.Callback;
import transport.ApiResult;

public final class OutcomeCallback extends Callback<ResponseBody> {
   public final Function1<Boolean, Unit> callback;

   public OutcomeCallback(@NotNull Function1<? super Boolean, Unit> callback) {
      this.callback = (Function1<Boolean, Unit>) callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> data) {
      this.callback.invoke(true);
   }

   @Override
   public void onFailure(@Nullable String error) {
      this.callback.invoke(false);
   }
}
