/*
 * Binds a CardView-rooted item holding a comment, a date, an avatar and a user name. The
 * two-argument inflate uses the given parent only to build layout params. It then checks five
 * children in turn, one of them a LinearLayout that is not kept, and throws naming the first
 * absent id. The three-argument inflate wraps it and adds the root to the parent when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CardInfoBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatImageView avatarImg;
    public final AppCompatTextView commentTxt;
    public final AppCompatTextView userNameTxt;
    public final AppCompatTextView dateTxt;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static CardInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false gives the root layout params from that parent
        // without adding it to the parent.
        View inflate = layoutInflater.inflate(2131558443, viewGroup, false);
        // i tracks the id under lookup; when a check fails, the throw at the end reports that id.
        int i = 2131362032;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362032);
        if (appCompatTextView != null) {
            i = 2131362070;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362070);
            if (appCompatTextView2 != null) {
                i = 2131362287;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362287)) != null) {
                    i = 2131362577;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362577);
                    if (appCompatImageView != null) {
                        i = 2131362915;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362915);
                        if (appCompatTextView3 != null) {
                            // The root is cast to CardView only after every child is found, so a
                            // wrong root type surfaces as ClassCastException rather than as a
                            // missing-view error.
                            return new CardInfoBinding((CardView) inflate, appCompatTextView, appCompatTextView2, appCompatImageView, appCompatTextView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Positional order is comment, date, avatar, user name; the three text views share one type, so a
     * reordered call still compiles.
     */
    public CardInfoBinding(CardView cardView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3) {
        this.rootView = cardView;
        this.commentTxt = appCompatTextView;
        this.dateTxt = appCompatTextView2;
        this.avatarImg = appCompatImageView;
        this.userNameTxt = appCompatTextView3;
    }

    /**
     * Delegates with attachToRoot false and then calls addView itself. With attachToParent true,
     * the parent must not be null and the root must not already have a parent, or addView throws.
     */
    public static CardInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        CardInfoBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
