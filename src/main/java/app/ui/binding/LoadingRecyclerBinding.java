/*
 * Inflates a RelativeLayout-rooted screen holding a LoadingView and a BouncyRecyclerView and binds
 * both. inflate creates the tree with no parent, checks the loading view and then the list, and
 * throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lormevio.app.libs.bouncy.BouncyRecyclerView;
import com.lormevio.app.ui.widget.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lormevio.app.R;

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

    public static LoadingRecyclerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes yield no layout params; the caller
        // attaches it or sets it as content.
        View root = inflater.inflate(R.layout.loading_recycler, null, false);
        int id;
        // Each failed lookup breaks out with id still holding that lookup's id, which the throw
        // below turns into a resource name.
        missingId: {
            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(root, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            BouncyRecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new LoadingRecyclerBinding((RelativeLayout) root, loadingView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
