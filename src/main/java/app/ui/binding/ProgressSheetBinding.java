/*
 * Binds a NestedScrollView-rooted sheet holding a ProgressButton, an image and a TextInputLayout.
 * inflate creates it without a parent and checks five children in order. Two of them, a bold text
 * view and a LinearLayout, are checked only for presence. It throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.lormevio.app.ui.widget.ProgressButton;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ProgressSheetBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final AppCompatImageView imageView;
    public final TextInputLayout inputLayout;
    public final ProgressButton submitButton;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ProgressSheetBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout_ attributes yield no layout params until it is
        // attached.
        View inflate = layoutInflater.inflate(2131558442, null, false);
        // i is set before each lookup, so the final throw reports exactly the id whose check
        // failed; the ProgressButton is checked first.
        int i = 2131361995;
        ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(inflate, 2131361995);
        if (progressButton != null) {
            i = 2131362326;
            // Checked but not kept; no field of this binding refers to this text view.
            if (((IrsansBoldTextView) ViewBindings.findChildViewById(inflate, 2131362326)) != null) {
                i = 2131362350;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362350);
                if (appCompatImageView != null) {
                    i = 2131362490;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, 2131362490);
                    if (textInputLayout != null) {
                        i = 2131362609;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362609)) != null) {
                            // Argument order is button, image, input layout, matching the
                            // constructor below, while the fields are declared as image, input
                            // layout, button.
                            return new ProgressSheetBinding((NestedScrollView) inflate, progressButton, appCompatImageView, textInputLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The button is stored as submitButton and the input layout as inputLayout.
     */
    public ProgressSheetBinding(NestedScrollView nestedScrollView, ProgressButton progressButton, AppCompatImageView appCompatImageView, TextInputLayout textInputLayout) {
        this.rootView = nestedScrollView;
        this.submitButton = progressButton;
        this.imageView = appCompatImageView;
        this.inputLayout = textInputLayout;
    }
}
