package requests;

import java.io.IOException;

import okhttp3.ResponseBody;
import org.jetbrains.annotations.Nullable;
import retrofit2.Call;
import retrofit2.Response;
import transport.ApiResult;

/**
 * A 2xx reply goes to onSuccess with its body; any other reply goes to onFailure with the error
 * body's text, and a call that got no reply with the exception's message.
 */
public abstract class Callback<T> implements retrofit2.Callback<T> {

   public abstract void onSuccess(@Nullable ApiResult<T> response);

   public abstract void onFailure(@Nullable String error);

   @Override
   public void onResponse(Call<T> call, Response<T> response) {
      if (response.isSuccessful()) {
         onSuccess(new ApiResult<>(response.body()));
         return;
      }
      String error = null;
      ResponseBody body = response.errorBody();
      if (body != null) {
         try {
            error = body.string();
         } catch (IOException e) {
            error = e.getMessage();
         }
      }
      onFailure(error);
   }

   @Override
   public void onFailure(Call<T> call, Throwable t) {
      onFailure(t.getMessage());
   }
}
