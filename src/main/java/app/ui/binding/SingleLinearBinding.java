/*
 * Wraps a lone LinearLayout root with no child fields; callers construct it from a view they
 * already hold.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleLinearBinding implements ViewBinding {
    public final LinearLayout rootView;

    public SingleLinearBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
