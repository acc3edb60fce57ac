/*
 * Forwards a typed LockedFilterMain result to a FilterListener: a non-null payload gives (true,
 * payload), and a null result, a null payload or a failure gives (false, null). The listener may
 * be null, and each call to it is guarded.
 */
package app.api.callbacks;

import app.net.callback.FilterListener;
import com.lormevio.app.models.model.LockedFilterMain;
import org.jetbrains.annotations.Nullable;
import requests.Callback;
import transport.ApiResult;

public final class LockedFilterCallback extends Callback<LockedFilterMain> {
   public final FilterListener callback;

   public LockedFilterCallback(FilterListener callback) {
      this.callback = callback;
   }

   @Override
   public void onSuccess(@Nullable ApiResult<LockedFilterMain> result) {
      if (result != null) {
         LockedFilterMain lockedFilter = result.data;
         if (lockedFilter != null) {
            if (callback != null) {
               callback.onFilterResult(true, lockedFilter);
            }
            // Returning here keeps the failure report below from also firing after a success.
            return;
         }
      }
      if (callback != null) {
         callback.onFilterResult(false, null);
      }
   }

   @Override
   public void onFailure(@Nullable String error) {
      if (callback != null) {
         callback.onFilterResult(false, null);
      }
   }
}
