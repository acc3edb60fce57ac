/*
 * Reacts to a picked media file by opening the image cropper activity from the owning
 * ListingFormFragment.
 */
package app.ui.service;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.data.Media;
import app.media2.MediaPickerLauncher;
import com.lormevio.app.ui.activity.ImageCropperActivity;

public final class CropIntentListener implements MediaPickerLauncher.OnFileSelectListener {
   public final ListingFormFragment fragment;

    public CropIntentListener(ListingFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
   public final void onFileSelected(Media media) {
      Fragment host = this.fragment;
      // The media URI is sent as text under the "patch" extra, so a null URI becomes the string
      // "null". The media title goes under "title", and the numeric flag is added unchanged.
      host.startActivity(new Intent(host.getActivity(), ImageCropperActivity.class).putExtra("patch", String.valueOf(media.uri)).putExtra("title", media.title).addFlags(268435456));
   }
}
