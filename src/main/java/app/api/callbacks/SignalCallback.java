/*
 * Backs the wishlist requests in SharedClient by turning each outcome into a boolean: true on
 * success regardless of the response contents, false on failure regardless of the error text. The
 * response body is never read here.
 */
package app.api.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import requests.Callback;
import transport.ApiResult;

public final class SignalCallback extends Callback<ResponseBody> {
   public final Function1<Boolean, Unit> callback;

   public SignalCallback(@NotNull Function1<? super Boolean, Unit> callback) {
      this.callback = (Function1<Boolean, Unit>) callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> response) {
      this.callback.invoke(true);
   }

   @Override
   public void onFailure(@Nullable String error) {
      this.callback.invoke(false);
   }
}
