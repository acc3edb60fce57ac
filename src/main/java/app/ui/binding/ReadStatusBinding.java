/*
 * Binds the read_status layout, which is built for placement inside a given parent, to three text
 * views plus its LinearLayout root. inflate creates the tree, optionally adds it to the parent,
 * then resolves each child by id in order and throws naming the first one absent, so a caller gets
 * either a complete binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

/**
 * frameFirst is the root under the name the view holder reads.
 */
public final class ReadStatusBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final IrsansTextView label;

  public final IrsansTextView image;

  public final IrsansTextView readed;

  public final LinearLayout frameFirst;

  /**
   * Only four views come in; frameFirst is filled from rootView, so both fields refer to one
   * LinearLayout.
   */
  public ReadStatusBinding(LinearLayout rootView, IrsansTextView label, IrsansTextView image, IrsansTextView readed) {
    this.rootView = rootView;
    this.label = label;
    this.image = image;
    this.readed = readed;
    this.frameFirst = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ReadStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so the root's layout_ attributes become that parent's
    // LayoutParams, but attaching is left false and done by hand below; that keeps the return
    // value the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.read_status, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly. The view is added before the lookups, so a missing id throws with the root already
    // inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.label_txt;
      IrsansTextView label = ViewBindings.findChildViewById(root, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.image;
      IrsansTextView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.readed;
      IrsansTextView readed = ViewBindings.findChildViewById(root, id);
      if (readed == null) {
        break missingId;
      }
      return new ReadStatusBinding((LinearLayout) root, label, image, readed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
