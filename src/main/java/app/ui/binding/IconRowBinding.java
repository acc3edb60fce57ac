/*
 * Holds a LinearLayout row with an icon and a text view. It has no inflate or bind method, so
 * callers find the two children themselves and pass them with the root to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView textView;

    public IconRowBinding(LinearLayout rootView, AppCompatImageView iconView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
