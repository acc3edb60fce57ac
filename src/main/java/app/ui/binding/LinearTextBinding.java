/*
 * Holds a LinearLayout root and one bold text view. It has no inflate or bind method, so whoever
 * constructs it supplies both views, and getRoot() returns the first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final IrsansBoldTextView text;

    public LinearTextBinding(LinearLayout linearLayout, IrsansBoldTextView irsansBoldTextView) {
        this.rootView = linearLayout;
        this.text = irsansBoldTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
