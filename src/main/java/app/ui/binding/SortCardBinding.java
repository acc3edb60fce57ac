/*
 * Wraps a CardView root built by callers, which getRoot returns; there is no inflate or bind
 * method here.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.lormevio.app.ui.widget.SortView;

import androidx.viewbinding.ViewBinding;

public final class SortCardBinding implements ViewBinding {
    public final CardView rootView;

    public SortCardBinding(CardView rootView, SortView sortView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
