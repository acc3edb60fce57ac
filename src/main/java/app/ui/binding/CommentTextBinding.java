/*
 * Holds the views of one comment: title, author name, time, score and text, under a LinearLayout
 * root. It has no bind or inflate method, so a caller must find the views and pass them to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class CommentTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final IrsansBoldTextView title;

  public final IrsansTextView name;

  public final IrsansTextView time;

  public final IrsansTextView point;

  public final IrsansTextView text;

  /**
   * No argument is checked, so null views are stored as given.
   */
  public CommentTextBinding(LinearLayout rootView, IrsansBoldTextView title, IrsansTextView name, IrsansTextView time, IrsansTextView point, IrsansTextView text) {
    this.rootView = rootView;
    this.title = title;
    this.name = name;
    this.time = time;
    this.point = point;
    this.text = text;
  }

  /**
   * The root given to the constructor is returned as is.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
