/*
 * Constructed from a root and three child views. There is no inflate or bind method here, so the
 * caller finds the views and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a RelativeLayout root. Only the root is kept. getRoot() returns it.
 */
public final class RelativeBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * The three child arguments are not read, so none of them can be reached through this binding.
     */
    public RelativeBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, AppCompatImageView appCompatImageView, IrsansBoldTextView irsansBoldTextView) {
        this.rootView = relativeLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
