/*
 * Binds a form layout with a RelativeLayout root: four edit texts, two spinners, an icon, a label,
 * two LinearLayouts, a loading indicator and a ProgressButton. inflate() looks up the twelve
 * required children in order inside a labeled block. The first lookup that returns null breaks
 * out, and id still holds the resource it just tried, so the single throw after the block names
 * that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.ProgressButton;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class EditFormBinding2 implements ViewBinding {
    public final ProgressButton button;
    public final AppCompatImageView icon;
    public final IrsansEditText input;
    public final IrsansEditText input2;
    public final IrsansEditText input3;
    public final IrsansEditText input4;
    public final IrsansBoldTextView label;
    public final LinearLayout layout;
    public final LinearLayout layout2;
    public final LoadingView loading;
    public final RelativeLayout rootView;
    public final AppCompatSpinner spinner;
    public final AppCompatSpinner spinner2;

    /**
     * Arguments follow the lookup order in inflate(), not the field order. Several share a type
     * (four IrsansEditText, two LinearLayout, two AppCompatSpinner), so a swap among those
     * compiles and binds the wrong view.
     */
    public EditFormBinding2(RelativeLayout relativeLayout, IrsansEditText irsansEditText, AppCompatImageView appCompatImageView, AppCompatSpinner appCompatSpinner, IrsansEditText irsansEditText2, LinearLayout linearLayout, LoadingView loadingView, IrsansEditText irsansEditText3, IrsansBoldTextView irsansBoldTextView, IrsansEditText irsansEditText4, ProgressButton progressButton, LinearLayout linearLayout2, AppCompatSpinner appCompatSpinner2) {
        this.rootView = relativeLayout;
        this.input = irsansEditText;
        this.icon = appCompatImageView;
        this.spinner = appCompatSpinner;
        this.input2 = irsansEditText2;
        this.layout = linearLayout;
        this.loading = loadingView;
        this.input3 = irsansEditText3;
        this.label = irsansBoldTextView;
        this.input4 = irsansEditText4;
        this.button = progressButton;
        this.layout2 = linearLayout2;
        this.spinner2 = appCompatSpinner2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflated with no parent and not attached, so the caller decides where the root goes and the
     * root's own layout_* attributes are not applied.
     */
    public static EditFormBinding2 inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.edit_form2, null, false);
        // Set before each lookup, so after a break it names exactly the child that was missing;
        // e.g. if spinner2 alone is absent, id is R.id.spinner2 when the throw runs.
        int id;
        missingId: {
            id = R.id.input;
            // findChildViewById is generic, so the assignment type picks the expected view class;
            // a child of another class fails with ClassCastException here rather than with the
            // missing-view exception.
            IrsansEditText input = ViewBindings.findChildViewById(root, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.spinner;
            AppCompatSpinner spinner = ViewBindings.findChildViewById(root, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.input2;
            IrsansEditText input2 = ViewBindings.findChildViewById(root, id);
            if (input2 == null) {
                break missingId;
            }
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(root, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.loading;
            LoadingView loading = ViewBindings.findChildViewById(root, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.input3;
            IrsansEditText input3 = ViewBindings.findChildViewById(root, id);
            if (input3 == null) {
                break missingId;
            }
            id = R.id.label;
            IrsansBoldTextView label = ViewBindings.findChildViewById(root, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.input4;
            IrsansEditText input4 = ViewBindings.findChildViewById(root, id);
            if (input4 == null) {
                break missingId;
            }
            id = R.id.button;
            ProgressButton button = ViewBindings.findChildViewById(root, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.layout2;
            LinearLayout layout2 = ViewBindings.findChildViewById(root, id);
            if (layout2 == null) {
                break missingId;
            }
            id = R.id.spinner2;
            AppCompatSpinner spinner2 = ViewBindings.findChildViewById(root, id);
            if (spinner2 == null) {
                break missingId;
            }
            // Reached only when all twelve lookups found a view; the root cast needs the layout's
            // root to be a RelativeLayout.
            return new EditFormBinding2((RelativeLayout) root, input, icon, spinner, input2, layout, loading, input3,
                    label, input4, button, layout2, spinner2);
        }
        // Reachable only through a break, so id is always one of the twelve child ids, and
        // getResourceName turns it into a name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
