/*
 * Inflates the notice layout, a LinearLayout holding a Lottie animation, a bold title and a
 * subtitle, and exposes the animation under two field names. inflate checks lottie_anim, title and
 * subtitle_view in that order and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

/**
 * Also read as LottieOverlayBinding, where the animation is called lottieView.
 */
public final class NoticeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LottieAnimationView animation;

  /**
   * Always the same object as animation, because the constructor assigns both from one argument;
   * anything done through either field affects the one view.
   */
  public final LottieAnimationView lottieView;

  public final IrsansBoldTextView title;

  public final IrsansTextView subtitle;

  public NoticeBinding(LinearLayout rootView, LottieAnimationView animation, IrsansBoldTextView title, IrsansTextView subtitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.lottieView = animation;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static NoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is attached just below when requested,
    // and it must be non-null in that case.
    View root = inflater.inflate(R.layout.notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.lottie_anim;
      LottieAnimationView animation = ViewBindings.findChildViewById(root, id);
      if (animation == null) {
        break missingId;
      }
      id = R.id.title;
      IrsansBoldTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      IrsansTextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }
      // Assumes the notice layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new NoticeBinding((LinearLayout) root, animation, title, subtitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
