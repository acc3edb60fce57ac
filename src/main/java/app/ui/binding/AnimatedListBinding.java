/*
 * Holds the views of a layout whose root is a RelativeLayout, keeping its LoadingView and
 * AnimatedRecyclerView. inflate builds the tree with no parent and checks three required children
 * in turn. Only when all three exist does it hand the root and two of them to the constructor; the
 * third, a LinearLayout, is checked but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lormevio.app.ui.widget.AnimatedRecyclerView;
import com.lormevio.app.ui.widget.LoadingView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AnimatedListBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LoadingView loadingView;
    public final AnimatedRecyclerView recyclerView;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes yield no layout params until the caller
     * attaches it or sets it as content.
     */
    public static AnimatedListBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558691, null, false);
        // i is set to each id just before its lookup, so the exception at the end names the first
        // child that was absent.
        int i = 2131362341;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(inflate, 2131362341);
        if (loadingView != null) {
            i = 2131362464;
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362464)) != null) {
                i = 2131362733;
                AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) ViewBindings.findChildViewById(inflate, 2131362733);
                if (animatedRecyclerView != null) {
                    return new AnimatedListBinding((RelativeLayout) inflate, loadingView, animatedRecyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public AnimatedListBinding(RelativeLayout relativeLayout, LoadingView loadingView, AnimatedRecyclerView animatedRecyclerView) {
        this.rootView = relativeLayout;
        this.loadingView = loadingView;
        this.recyclerView = animatedRecyclerView;
    }
}
