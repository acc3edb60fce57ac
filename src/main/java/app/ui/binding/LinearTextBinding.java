package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import n1.a_2;

/**
 * Binding for a LinearLayout root with one bold text view.
 */
public final class LinearTextBinding implements a_2 {
    public final LinearLayout rootView;
    public final IrsansBoldTextView text;

    public LinearTextBinding(LinearLayout linearLayout, IrsansBoldTextView irsansBoldTextView) {
        this.rootView = linearLayout;
        this.text = irsansBoldTextView;
    }

    @Override
    public final View b() {
        return this.rootView;
    }
}
