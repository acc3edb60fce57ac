package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.lormevio.app.libs.bouncy.BouncyRecyclerView;
import com.lormevio.app.ui.widget.LoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * RelativeLayout root with a LoadingView and a BouncyRecyclerView; every field is final and set
 * once here.
 */
public final class LoadingRecyclerBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LoadingView loadingView;
    public final BouncyRecyclerView recyclerView;

    public LoadingRecyclerBinding(RelativeLayout rootView, LoadingView loadingView, BouncyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
