/*
 * Parses a discount-code lookup into a two-argument call: a success flag plus either a
 * DiscountCode or an error message. A readable body reports true with a DiscountCode filled from
 * the "data" object; an unreadable body reports false with null; a failure reports false with the
 * "message" field of the error text. The second argument's type depends on the path taken, so
 * callers must check the flag before casting it.
 */
package app.api.callbacks;

import app.dialogs.JsonUtilsKt;
import app.listing.DiscountCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;
import requests.Callback;
import transport.ApiResult;

public final class DiscountCodeCallback extends Callback<ResponseBody> {
   public final Function2<Boolean, Object, Unit> callback;

   public DiscountCodeCallback(@NotNull Function2<? super Boolean, Object, Unit> callback) {
      this.callback = (Function2<Boolean, Object, Unit>) callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<ResponseBody> response) {
      String data = null;
      if (response != null) {
         ResponseBody jsonData = response.data;
         try { data = jsonData != null ? jsonData.string() : null; } catch (java.io.IOException e) { data = null; }
      }
      if (data != null) {
         JSONObject json = JsonUtilsKt.parseJsonObject(data);
         JSONObject jsonResult = json != null ? json.optJSONObject("data") : null;
         // success is fixed at true, so a body without a "data" object still yields true with an
         // unfilled DiscountCode.
         boolean success = true;
         DiscountCode discountCodeInfo = new DiscountCode();
         if (jsonResult != null) {
            discountCodeInfo.code = jsonResult.optString("code");
            // the message is read but not used
            jsonResult.optString("message");
            discountCodeInfo.startDate = jsonResult.optString("start_date");
            discountCodeInfo.endDate = jsonResult.optString("end_date");
         }
         this.callback.invoke(success, discountCodeInfo);
      } else {
         this.callback.invoke(false, null);
      }
   }

   @Override
   public void onFailure(@Nullable String error) {
      if (error != null) {
         JSONObject json = JsonUtilsKt.parseJsonObject(error);
         // errMessage is null only when the error text gives no JSON object; a missing "message"
         // key gives "".
         String errMessage = json != null ? json.optString("message") : null;
         this.callback.invoke(false, errMessage);
      } else {
         // A null error string skips parsing and reports false with no message.
         this.callback.invoke(false, null);
      }
   }
}
