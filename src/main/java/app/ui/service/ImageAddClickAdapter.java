/*
 * Turns an add-image click in the image selector into a picker request. The picked file then opens
 * the cropper for the listing form.
 */
package app.ui.service;

import com.lormevio.app.libs.imageselector.imp.ImageAddClickListener;

import app.media2.MediaPickerLauncher;

public final class ImageAddClickAdapter implements ImageAddClickListener {
    public final ListingFormFragment owner;

    public ImageAddClickAdapter(ListingFormFragment owner) {this.owner = owner;}

    @Override
    public final void onAddImageClick() {
        CropIntentListener listener = new CropIntentListener(owner);
        MediaPickerLauncher launcher = owner.getPresenter();
        // When the owner has no launcher, the click is dropped without any feedback.
        if (launcher != null) {
            launcher.pickImage(listener);
        }
    }
}
