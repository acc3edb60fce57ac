/*
 * Binds a card item with a RelativeLayout root: two image views, two FrameLayouts and a text view,
 * plus a CardView that must exist but is not kept. inflate(inflater, parent) looks up six children
 * in nested checks and tracks the last id tried, so one throw names the missing child. The
 * three-argument overload wraps it and adds the root when asked. The getters give second names to
 * iconImage and labelLayout; getFrameSecond() and getDeleteContainer() return the same frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RelativeCardBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final AppCompatImageView iconImage;
    public final FrameLayout iconLayout;
    public final AppCompatTextView label;
    public final FrameLayout labelLayout;
    public final RelativeLayout rootView;

    /**
     * Arguments follow the lookup order in inflate(): icon, then the two frames (iconLayout before
     * labelLayout), then iconImage, then label. The two FrameLayouts and the two image views can
     * each be swapped without a compile error.
     */
    public RelativeCardBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        this.rootView = relativeLayout;
        this.icon = appCompatImageView;
        this.iconLayout = frameLayout;
        this.labelLayout = frameLayout2;
        this.iconImage = appCompatImageView2;
        this.label = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** The card's picture (R.id.icon), under the name ItemAdapter reads. */
    public final AppCompatImageView getImage() {
        return this.iconImage;
    }

    /** The remove frame (R.id.delete_container), under the name ItemAdapter reads. */
    public final FrameLayout getFrameSecond() {
        return this.labelLayout;
    }

    /** The remove frame (R.id.delete_container), under the name ShopItemAdapter2 reads. */
    public final FrameLayout getDeleteContainer() {
        return this.labelLayout;
    }

    public static RelativeCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131558703, viewGroup, false);
        // Reassigned just before each lookup, so when a check fails the throw at the end uses the
        // id that was not found.
        int i = 2131361936;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131361936);
        if (appCompatImageView != null) {
            i = 2131361937;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131361937);
            if (frameLayout != null) {
                i = 2131362077;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362077);
                if (frameLayout2 != null) {
                    i = 2131362276;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362276);
                    if (appCompatImageView2 != null) {
                        i = 2131362279;
                        // The CardView is required for construction to succeed but is not passed
                        // to the constructor.
                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, 2131362279);
                        if (cardView != null) {
                            i = 2131362859;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362859);
                            if (appCompatTextView != null) {
                                return new RelativeCardBinding((RelativeLayout) inflate, appCompatImageView, frameLayout, frameLayout2, appCompatImageView2, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returns null; a failure at any depth falls through
        // all the enclosing ifs to here.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static RelativeCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Lookup and validation finish before attaching, so a layout missing a child is never
        // added to parent.
        RelativeCardBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
