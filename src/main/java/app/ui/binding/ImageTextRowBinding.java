/*
 * Holds a LinearLayout row with an image and a text view. With no inflate or bind method, callers
 * look up the children themselves and hand them to the constructor, which only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    public ImageTextRowBinding(LinearLayout rootView, AppCompatImageView imageView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
