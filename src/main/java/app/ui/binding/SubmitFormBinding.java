package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a form under a RelativeLayout root: five IrsansEditText inputs, two spinners, two
 * LinearLayout input parents and a LoadingView.
 */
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
     * Parameter order differs from field order. Swapping two arguments of the same type (edit
     * texts, spinners or linear layouts) still compiles but binds the wrong view.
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
}
