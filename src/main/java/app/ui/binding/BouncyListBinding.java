package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.libs.bouncy.BouncyRecyclerView;
import com.lormevio.app.ui.widget.LoadingView;

public final class BouncyListBinding implements ViewBinding {
  // Tells which of the two layouts this binding was created for.
  public final int variant;

  public final FrameLayout frame;

  public final ViewGroup container;

  public final View list;

  public final ViewGroup loading;

  /**
   * Variant 1: loading holds a loading view, container holds a linear layout and list holds a
   * bouncy recycler.
   */
  public BouncyListBinding(FrameLayout frame, LoadingView loading, LinearLayout container,
      BouncyRecyclerView list) {
    variant = 1;
    this.frame = frame;
    this.loading = loading;
    this.container = container;
    this.list = list;
  }

  /**
   * Variant 0: container holds a recycler view and list holds a text view. Callers must check
   * variant before casting these fields.
   */
  public BouncyListBinding(CardView frame, RecyclerView container, CardView loading,
      AppCompatTextView list) {
    variant = 0;
    this.frame = frame;
    this.container = container;
    this.loading = loading;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    // Both branches return frame. The cast in case 0 only reflects its card type.
    switch (variant) {
      case 0:
        return (CardView) frame;
      default:
        return frame;
    }
  }
}
