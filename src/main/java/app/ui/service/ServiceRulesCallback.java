/*
 * Handles the result of a service-rules request for UserServiceFragment. The loading view is
 * always hidden first. On success with data, the rules are shown in a detail dialog.
 */
package app.ui.service;

import app.ui.binding.FragmentServiceBinding;
import com.lormevio.app.libs.dialog.service.ServiceRulesDialog;
import com.lormevio.app.ui.widget.LoadingView;

public final class ServiceRulesCallback implements app.net.callback.ArchiveCallback {
    public final UserServiceFragment owner;

    public ServiceRulesCallback(UserServiceFragment owner) {this.owner = owner;}

    @Override
    public final void onResult(boolean success, app.data2.ValueEncoder data) {
        // The binding and its loading view are each checked for null, so hiding is skipped rather
        // than failing when either is absent.
        FragmentServiceBinding binding = (FragmentServiceBinding) owner.getBinding();
        if (binding != null) {
            LoadingView loadingView = binding.loadingView;
            if (loadingView != null) {
                loadingView.hide();
            }
        }
        // Nothing is shown when the request failed or returned no data.
        if(success) {
            if(data != null) {
                // The title comes from first and the detail text from second. Each cast throws if
                // its value is not a String.
                new ServiceRulesDialog.Builder().activity(owner.getActivity()).type(ServiceRulesDialog.DialogType.DETAIL).detail((String) data.second).title((String) data.first).build().show();
            }
        }
    }
}
