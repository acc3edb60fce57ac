/*
 * Binds a screen with a RelativeLayout root: four FilterViews, four TimeFilterViews, three bold
 * texts and a loading view. inflate() looks up the twelve required children in order inside a
 * labeled block and throws one NullPointerException naming the first missing id. The getters
 * return the three bold texts under second names: getChangePattern() returns titleText, and
 * getSaveSetting() and getResetSetting() return the two labels.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lormevio.app.ui.widget.FilterView;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.TimeFilterView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class RelativeFilterBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final FilterView filterFirst;
    public final FilterView filterFourth;
    public final FilterView filterSecond;
    public final FilterView filterThird;
    public final IrsansBoldTextView labelFirst;
    public final IrsansBoldTextView labelSecond;
    public final LoadingView loading;
    public final TimeFilterView timeFilterFirst;
    public final TimeFilterView timeFilterFourth;
    public final TimeFilterView timeFilterSecond;
    public final TimeFilterView timeFilterThird;
    public final IrsansBoldTextView titleText;

    /**
     * Arguments come in lookup order, which interleaves types: filterFirst, titleText,
     * filterSecond, filterThird, loading, filterFourth, the two labels, then the four time
     * filters. Same-typed arguments (four FilterViews, three bold texts, four TimeFilterViews) can
     * be swapped without a compile error, which changes the view each getter returns.
     */
    public RelativeFilterBinding(RelativeLayout relativeLayout, FilterView filterView, IrsansBoldTextView irsansBoldTextView, FilterView filterView2, FilterView filterView3, LoadingView loadingView, FilterView filterView4, IrsansBoldTextView irsansBoldTextView2, IrsansBoldTextView irsansBoldTextView3, TimeFilterView timeFilterView, TimeFilterView timeFilterView2, TimeFilterView timeFilterView3, TimeFilterView timeFilterView4) {
        this.rootView = relativeLayout;
        this.filterFirst = filterView;
        this.titleText = irsansBoldTextView;
        this.filterSecond = filterView2;
        this.filterThird = filterView3;
        this.loading = loadingView;
        this.filterFourth = filterView4;
        this.labelFirst = irsansBoldTextView2;
        this.labelSecond = irsansBoldTextView3;
        this.timeFilterFirst = timeFilterView;
        this.timeFilterSecond = timeFilterView2;
        this.timeFilterThird = timeFilterView3;
        this.timeFilterFourth = timeFilterView4;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Saves the settings. */
    public IrsansBoldTextView getSaveSetting() {
        return labelFirst;
    }

    /** Resets the settings. */
    public IrsansBoldTextView getResetSetting() {
        return labelSecond;
    }

    /** Opens the set-pattern screen. */
    public IrsansBoldTextView getChangePattern() {
        return titleText;
    }

    public static RelativeFilterBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller decides where the root goes.
        View root = inflater.inflate(R.layout.relative_filter, null, false);
        // Holds the id about to be looked up, so after a break it names that child; e.g. if only
        // timeFilterThird is missing, the message names R.id.timeFilterThird.
        int id;
        missingId: {
            id = R.id.filterFirst;
            // The assignment type decides the expected class, so a child of the wrong class throws
            // ClassCastException here instead of reaching the missing-view throw.
            FilterView filterFirst = ViewBindings.findChildViewById(root, id);
            if (filterFirst == null) {
                break missingId;
            }
            // titleText is the view getChangePattern() returns.
            id = R.id.titleText;
            IrsansBoldTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.filterSecond;
            FilterView filterSecond = ViewBindings.findChildViewById(root, id);
            if (filterSecond == null) {
                break missingId;
            }
            id = R.id.filterThird;
            FilterView filterThird = ViewBindings.findChildViewById(root, id);
            if (filterThird == null) {
                break missingId;
            }
            id = R.id.loading;
            LoadingView loading = ViewBindings.findChildViewById(root, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.filterFourth;
            FilterView filterFourth = ViewBindings.findChildViewById(root, id);
            if (filterFourth == null) {
                break missingId;
            }
            // labelFirst and labelSecond are the views returned by getSaveSetting() and
            // getResetSetting().
            id = R.id.labelFirst;
            IrsansBoldTextView labelFirst = ViewBindings.findChildViewById(root, id);
            if (labelFirst == null) {
                break missingId;
            }
            id = R.id.labelSecond;
            IrsansBoldTextView labelSecond = ViewBindings.findChildViewById(root, id);
            if (labelSecond == null) {
                break missingId;
            }
            id = R.id.timeFilterFirst;
            TimeFilterView timeFilterFirst = ViewBindings.findChildViewById(root, id);
            if (timeFilterFirst == null) {
                break missingId;
            }
            id = R.id.timeFilterSecond;
            TimeFilterView timeFilterSecond = ViewBindings.findChildViewById(root, id);
            if (timeFilterSecond == null) {
                break missingId;
            }
            id = R.id.timeFilterThird;
            TimeFilterView timeFilterThird = ViewBindings.findChildViewById(root, id);
            if (timeFilterThird == null) {
                break missingId;
            }
            id = R.id.timeFilterFourth;
            TimeFilterView timeFilterFourth = ViewBindings.findChildViewById(root, id);
            if (timeFilterFourth == null) {
                break missingId;
            }
            // Reached only when all twelve lookups succeed; the root must be a RelativeLayout for
            // the cast.
            return new RelativeFilterBinding((RelativeLayout) root, filterFirst, titleText, filterSecond, filterThird,
                    loading, filterFourth, labelFirst, labelSecond, timeFilterFirst, timeFilterSecond, timeFilterThird,
                    timeFilterFourth);
        }
        // Reachable only by break, so one missing child is reported even if several are absent,
        // and getResourceName turns its numeric id into a resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
