/*
 * Binds the shop_orders layout: a UserOrderMenu, a Lottie animation view, a RecyclerView and a
 * loading view under a RelativeLayout root. inflate builds the tree detached from any parent,
 * looks up the four children in order, and throws naming the first id that has no view. Callers
 * reach the tree through getRoot and the views through the final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.shop.UserOrderMenu;

public final class ShopOrdersBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * UserOrderMenu is the app's own view class; this binding only finds it by id and does not
   * configure it.
   */
  public final UserOrderMenu menu;

  public final LottieAnimationView animationView;

  public final RecyclerView recyclerView;

  public final LoadingView loadingView;

  public ShopOrdersBinding(RelativeLayout rootView, UserOrderMenu menu, LottieAnimationView animationView, RecyclerView recyclerView, LoadingView loadingView) {
    this.rootView = rootView;
    this.menu = menu;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ShopOrdersBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.shop_orders, null, false);
    // Reassigned before each lookup so the message after a break names the view that failed.
    int id;
    missingId: {
      id = R.id.menu;
      UserOrderMenu menu = ViewBindings.findChildViewById(root, id);
      if (menu == null) {
        break missingId;
      }
      // The field is named animationView but the layout id is lottie_anim.
      id = R.id.lottie_anim;
      LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ShopOrdersBinding((RelativeLayout) root, menu, animationView, recyclerView, loadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
