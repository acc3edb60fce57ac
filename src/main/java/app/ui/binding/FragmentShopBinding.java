/*
 * Inflates the shop list layout and binds its swipe-refresh container, list, chat button and
 * loading view. The loading view is stored in two fields, so code using either name reaches the
 * same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;

/**
 * Also read as ShopListBinding, where the loading view is called loadingView.
 */
public final class FragmentShopBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recyclerView;

  public final FloatingActionButton chatFab;

  /**
   * Found under the progressBar id, though its type is LoadingView.
   */
  public final LoadingView progressBar;

  /**
   * The same object as progressBar, and set only from it in the constructor.
   */
  public final LoadingView loadingView;

  public FragmentShopBinding(RelativeLayout rootView, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, FloatingActionButton chatFab, LoadingView progressBar) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.chatFab = chatFab;
    this.progressBar = progressBar;
    this.loadingView = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentShopBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are dropped until the caller adds it
    // to a container with its own params.
    View root = inflater.inflate(R.layout.fragment_shop, null, false);
    int id;
    missingId: {
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.chat_fab;
      FloatingActionButton chatFab = ViewBindings.findChildViewById(root, id);
      if (chatFab == null) {
        break missingId;
      }
      id = R.id.progressBar;
      LoadingView progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }
      // Passes four found views plus the root cast to RelativeLayout; the constructor fills
      // loadingView from progressBar.
      return new FragmentShopBinding((RelativeLayout) root, swipeRefresh, recyclerView, chatFab, progressBar);
    }
    // Reached only through a break, with id holding, for example, R.id.chat_fab if the chat button
    // was the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
