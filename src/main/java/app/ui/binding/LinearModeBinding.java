/*
 * Holds a LinearLayout root, a plain View and a text view, plus an int mode supplied by the
 * caller. getLayout() and getRoot() return the stored layout for every mode value, so the mode is
 * recorded but not acted on here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearModeBinding implements ViewBinding {
    public final LinearLayout layout;
    // Selects which layout this binding was created for.
    public final int mode;
    public final AppCompatTextView text;
    public final View view;

    public final LinearLayout getLayout() {
        switch (this.mode) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.mode) {
            case 0:
                return getLayout();
            default:
                return getLayout();
        }
    }

    /**
     * No view is checked for null, and the mode is stored as given.
     */
    public LinearModeBinding(LinearLayout linearLayout, View view2, AppCompatTextView appCompatTextView, int i) {
        this.mode = i;
        this.layout = linearLayout;
        this.view = view2;
        this.text = appCompatTextView;
    }
}
