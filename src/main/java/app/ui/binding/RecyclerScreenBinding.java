/*
 * Inflates one layout and collects four required children under a RelativeLayout root: a bold text
 * view, a LinearLayout, a loading view and an AnimatedRecyclerView. It returns them as one binding
 * whose getRoot is that root. The lookups run in a fixed order and stop at the first missing
 * child, which is reported by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.AnimatedRecyclerView;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final IrsansBoldTextView titleText;
    public final LinearLayout contentLayout;
    public final LoadingView loadingView;
    public final AnimatedRecyclerView recyclerView;

    public static RecyclerScreenBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root's XML layout params are not applied; the caller must add
        // getRoot() to a container itself.
        View inflate = layoutInflater.inflate(2131558635, null, false);
        // i always holds the id being checked, so when a lookup returns null the exception after
        // the nested ifs names that id; for example, if the loading view is missing, i is
        // 2131362341 when control falls through.
        int i = 2131362210;
        IrsansBoldTextView irsansBoldTextView = (IrsansBoldTextView) ViewBindings.findChildViewById(inflate, 2131362210);
        if (irsansBoldTextView != null) {
            i = 2131362213;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362213);
            if (linearLayout != null) {
                i = 2131362341;
                LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(inflate, 2131362341);
                if (loadingView != null) {
                    i = 2131362733;
                    AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) ViewBindings.findChildViewById(inflate, 2131362733);
                    if (animatedRecyclerView != null) {
                        return new RecyclerScreenBinding((RelativeLayout) inflate, irsansBoldTextView, linearLayout, loadingView, animatedRecyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public RecyclerScreenBinding(RelativeLayout relativeLayout, IrsansBoldTextView irsansBoldTextView, LinearLayout linearLayout, LoadingView loadingView, AnimatedRecyclerView animatedRecyclerView) {
        this.rootView = relativeLayout;
        this.titleText = irsansBoldTextView;
        this.contentLayout = linearLayout;
        this.loadingView = loadingView;
        this.recyclerView = animatedRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
