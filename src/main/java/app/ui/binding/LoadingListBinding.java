package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.LoadingView;

/**
 * Holds a relative layout with a loading view and a list. The relative layout is returned as root.
 */
public final class LoadingListBinding implements ViewBinding {
  public final RelativeLayout root;

  public final LoadingView loading;

  public final RecyclerView list;

  public LoadingListBinding(RelativeLayout root, LoadingView loading, RecyclerView list) {
    this.root = root;
    this.loading = loading;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
