/*
 * Handles a file chosen from the media picker on an EditProfileFragment. A pick whose duration is
 * above 4000 is rejected with a warning toast. Any other pick opens ImageCropperActivity with the
 * media's uri and title as extras.
 */
package app.cache.actions;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.data.Media;

import app.media2.MediaPickerLauncher;

import com.lormevio.app.libs.toast.FancyToast;
import com.lormevio.app.ui.activity.ImageCropperActivity;

public final class ImagePickListener implements MediaPickerLauncher.OnFileSelectListener
{
    public final EditProfileFragment fragment;

    public ImagePickListener(final EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onFileSelected(final Media media)
    {
        final Fragment fragment;
        final FancyToast toast;

        fragment = this.fragment;

        // Only values strictly above 4000 are rejected, so 4000 itself goes on to the cropper. The
        // return stops the launch.
        if (media.duration > 4000L)
        {
            toast = FancyToast.INSTANCE;

            toast.showToast(fragment.getActivity(), "حد اکثر حجم مجاز 4 مگابایت است!!", toast.getWARNING());

            return;
        }

        // The uri is sent as a string under the "patch" key and the title under "title". The
        // new-task flag is added to the launch intent.
        fragment.startActivity(new Intent(fragment.getActivity(), ImageCropperActivity.class).putExtra("patch",String.valueOf(media.uri)).putExtra("title",media.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
