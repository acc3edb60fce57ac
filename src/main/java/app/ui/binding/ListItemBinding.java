/*
 * Inflates the cropper layout with no parent and binds a CropImageView, a FrameLayout and a plain
 * View under the LinearLayout root. The lookups run inside a labelled block: each miss breaks out
 * with id holding the failed lookup's id, and the single throw after the block reports it. getRoot
 * and getLinearLayout return root for every type value.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.lormevio.app.R;

public final class ListItemBinding implements ViewBinding {
  public final LinearLayout root;
  public final CropImageView topView;
  public final FrameLayout frameView;
  public final View bottomView;
  /**
   * Stored from the constructor argument, and inflate always passes 0; neither getter returns
   * anything but root.
   */
  public final int type;

  public final LinearLayout getLinearLayout() {
    switch(type) {
      case 0: return root;
    }
    return root;
  }

  @Override
  public final View getRoot() {
    switch(type) {
      case 0: return getLinearLayout();
    }
    return getLinearLayout();
  }

  public ListItemBinding(LinearLayout root, CropImageView topView, FrameLayout frameView, View bottomView, int type) {
    this.type = type;
    this.root = root;
    this.topView = topView;
    this.frameView = frameView;
    this.bottomView = bottomView;
  }

  /**
   * The image cropper screen: the crop view, a rotate button and a done button.
   */
  public static ListItemBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item, null, false);
    int id;
    // Breaking out skips the return, so control reaches the throw only on a miss. id is reassigned
    // before each lookup, so it names the one that failed; a missing rotate view, for example,
    // reports the rotate id.
    missingId: {
      id = R.id.cropImageView;
      CropImageView topView = ViewBindings.findChildViewById(root, id);
      if (topView == null) {
        break missingId;
      }
      id = R.id.done;
      FrameLayout frameView = ViewBindings.findChildViewById(root, id);
      if (frameView == null) {
        break missingId;
      }
      id = R.id.rotate;
      View bottomView = ViewBindings.findChildViewById(root, id);
      if (bottomView == null) {
        break missingId;
      }
      // Reached only when all three views were found; root must be a LinearLayout for the cast to
      // pass.
      return new ListItemBinding((LinearLayout) root, topView, frameView, bottomView, 0);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
