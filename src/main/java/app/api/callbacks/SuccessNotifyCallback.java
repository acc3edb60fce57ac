/*
 * Notifies the stored function of success as a boolean. A success delivery passes true even when
 * the result is null, and a failure passes false; neither the body nor the error message is
 * examined.
 */
package app.api.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import requests.Callback;
import transport.ApiResult;

public final class SuccessNotifyCallback extends Callback<ResponseBody> {
   public final Function1<Boolean, Unit> callback;

   public SuccessNotifyCallback(@NotNull Function1<? super Boolean, Unit> callback) {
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
