package app.api.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import requests.Callback;
import transport.ApiResult;

/**
 * On success passes true with a null message. On failure passes false with the raw error string,
 * which may itself be null.
 */
public final class SuccessMessageCallback extends Callback<ResponseBody> {
   public final Function2<Boolean, String, Unit> callback;

   public SuccessMessageCallback(@NotNull Function2<? super Boolean, ? super String, Unit> callback) {
      this.callback = (Function2<Boolean, String, Unit>) callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> response) {
      this.callback.invoke(true, null);
   }

   @Override
   public void onFailure(@Nullable String error) {
      this.callback.invoke(false, error);
   }
}
