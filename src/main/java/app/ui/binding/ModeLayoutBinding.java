/*
 * Holds a root layout and three child views under generic names, with an int mode that selects how
 * the root is cast. bind() builds mode 2 from an inflated RelativeLayout, and the CardView
 * constructor builds mode 0. The typed getters cast first, second and third back to the views that
 * bind() stored.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class ModeLayoutBinding implements ViewBinding {
    public final View first;
    public final ViewGroup layout;
    // Selects which kind of root layout this binding holds; 0 is the card layout.
    public final int mode;
    public final View second;
    public final View third;

    /**
     * view goes to first, viewGroup to second and view2 to third; bind() passes the title,
     * RecyclerView and close view in that order, which getTitleView() and getRecycler() rely on.
     */
    public ModeLayoutBinding(RelativeLayout relativeLayout, View view, ViewGroup viewGroup, View view2, int i) {
        // The mode is taken as given. getRoot() casts the layout to CardView when the mode is 0, so this
        // RelativeLayout constructor must not be given 0.
        this.mode = i;
        this.layout = relativeLayout;
        this.first = view;
        this.second = viewGroup;
        this.third = view2;
    }

    public final RelativeLayout getLayout() {
        switch (this.mode) {
            case 1:
                return (RelativeLayout) this.layout;
            default:
                return (RelativeLayout) this.layout;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.mode) {
            case 0:
                // Mode 0 is the only mode whose root is returned as a CardView; every other mode
                // goes through getLayout().
                return (CardView) this.layout;
            case 1:
                return getLayout();
            default:
                return getLayout();
        }
    }

    /** Mode 2, a pick-one dialog (FilterSelectDialog): its title (first), list (second) and close button (third). */
    public static ModeLayoutBinding bind(View root) {
        AppCompatTextView title = ViewBindings.findChildViewById(root, R.id.title_view);
        RecyclerView recycler = ViewBindings.findChildViewById(root, R.id.recycler);
        View closeImg = ViewBindings.findChildViewById(root, R.id.close_img);
        if (title == null || recycler == null || closeImg == null) {
            // When several children are missing, the title is reported before the RecyclerView,
            // and the RecyclerView before the close view.
            int id = title == null ? R.id.title_view : recycler == null ? R.id.recycler : R.id.close_img;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ModeLayoutBinding((RelativeLayout) root, title, recycler, closeImg, 2);
    }

    public View getCloseImg() {
        return third;
    }

    public AppCompatTextView getTitleView() {
        // The cast holds for bindings made by bind(); the CardView constructor stores a CardView
        // in first, so this getter applies to mode 2.
        return (AppCompatTextView) first;
    }

    public RecyclerView getRecycler() {
        return (RecyclerView) second;
    }

    /**
     * Sets mode 0 itself. first and second are filled in the opposite argument order to the other
     * constructor: first is the second CardView and second is the first text view.
     */
    public ModeLayoutBinding(CardView cardView, AppCompatTextView appCompatTextView, CardView cardView2, AppCompatTextView appCompatTextView2) {
        this.mode = 0;
        this.layout = cardView;
        this.second = appCompatTextView;
        this.first = cardView2;
        this.third = appCompatTextView2;
    }
}
