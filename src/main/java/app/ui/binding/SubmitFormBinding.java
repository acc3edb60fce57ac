/*
 * Binds a RelativeLayout-rooted form with five edit texts, two spinners, two LinearLayouts and a
 * LoadingView. inflate finds ten children by id in array order, throws naming the first absent
 * one, and casts each by position into the constructor. Getters expose the five edit texts as the
 * first to fifth inputs and secondInputParent as the apply control.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class SubmitFormBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final IrsansEditText firstTextEditText;
    public final LinearLayout firstInputParent;
    public final AppCompatSpinner firstSpinner;
    public final IrsansEditText secondInputEditText;
    public final LoadingView loadingView;
    public final LinearLayout secondInputParent;
    public final IrsansEditText thirdEditText;
    public final IrsansEditText fourthTextEditText;
    public final IrsansEditText titleEditText;
    public final AppCompatSpinner secondSpinner;

    /**
     * Parameter order matches the ids array in inflate position for position. Changing one without
     * the other mis-assigns views of the same type without a compile error, e.g. by swapping
     * thirdEditText and fourthTextEditText.
     */
    public SubmitFormBinding(RelativeLayout rootView, IrsansEditText firstTextEditText, LinearLayout firstInputParent,
            AppCompatSpinner firstSpinner, IrsansEditText secondInputEditText, LoadingView loadingView,
            LinearLayout secondInputParent, IrsansEditText thirdEditText, IrsansEditText fourthTextEditText,
            IrsansEditText titleEditText, AppCompatSpinner secondSpinner) {
        this.rootView = rootView;
        this.firstTextEditText = firstTextEditText;
        this.firstInputParent = firstInputParent;
        this.firstSpinner = firstSpinner;
        this.secondInputEditText = secondInputEditText;
        this.loadingView = loadingView;
        this.secondInputParent = secondInputParent;
        this.thirdEditText = thirdEditText;
        this.fourthTextEditText = fourthTextEditText;
        this.titleEditText = titleEditText;
        this.secondSpinner = secondSpinner;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The address form (AddressConfirmFragment): street, post code, name, phone and plate. */
    public IrsansEditText getFirstInput() {
        return firstTextEditText;
    }

    public IrsansEditText getSecondInput() {
        return secondInputEditText;
    }

    public IrsansEditText getThirdInput() {
        return thirdEditText;
    }

    public IrsansEditText getFourthInput() {
        return fourthTextEditText;
    }

    public IrsansEditText getFifthInput() {
        return titleEditText;
    }

    /** The confirm button. */
    public LinearLayout getApplyFilter() {
        return secondInputParent;
    }

    public static SubmitFormBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container until it is
        // attached.
        View root = inflater.inflate(R.layout.submit_form, null, false);
        // Index fixes meaning: views[4] must be the loading view and views[9] the second spinner,
        // matching the casts below.
        int[] ids = {R.id.firstTextEditText, R.id.firstInputParent, R.id.firstSpinner, R.id.secondInputEditText,
            R.id.loading_view, R.id.secondInputParent, R.id.thirdEditText, R.id.fourthTextEditText,
            R.id.titleEditText, R.id.secondSpinner};
        View[] views = new View[ids.length];
        // The loop stops at the first null, so only the earliest absent id in the array is
        // reported.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Casts are checked only at run time; a child of the wrong type throws ClassCastException
        // once every lookup has passed.
        return new SubmitFormBinding((RelativeLayout) root, (IrsansEditText) views[0], (LinearLayout) views[1],
            (AppCompatSpinner) views[2], (IrsansEditText) views[3], (LoadingView) views[4],
            (LinearLayout) views[5], (IrsansEditText) views[6], (IrsansEditText) views[7],
            (IrsansEditText) views[8], (AppCompatSpinner) views[9]);
    }
}
