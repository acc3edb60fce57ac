/*
 * Binds a RelativeLayout layout that holds a loading view and a bold title. inflate() builds it
 * without a parent, then checks the loading view before the title, each with its own throw naming
 * the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RelativeLoadingBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LoadingView loading;
    public final IrsansBoldTextView titleText;

    public RelativeLoadingBinding(RelativeLayout relativeLayout, LoadingView loadingView, IrsansBoldTextView irsansBoldTextView) {
        this.rootView = relativeLayout;
        this.loading = loadingView;
        this.titleText = irsansBoldTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RelativeLoadingBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558700, null, false);
        // Looked up first; if it is missing, the title is never searched for and the outer throw
        // reports the loading view's id.
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(inflate, 2131362341);
        if (loadingView != null) {
            IrsansBoldTextView irsansBoldTextView = (IrsansBoldTextView) ViewBindings.findChildViewById(inflate, 2131362899);
            if (irsansBoldTextView != null) {
                return new RelativeLoadingBinding((RelativeLayout) inflate, loadingView, irsansBoldTextView);
            }
            // Each throw uses the id of the lookup that failed, so the inner branch names the
            // title and the outer one the loading view.
            int i = 2131362899;
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        int i2 = 2131362341;
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
