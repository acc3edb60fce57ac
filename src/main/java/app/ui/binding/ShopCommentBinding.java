/*
 * Gives typed access to the views of a comment entry form and of a comment list row through one
 * class. Each inflate overload inflates its own layout, looks up its own set of ids in a fixed
 * order, and calls the matching constructor, which sets the other set of fields to null. Callers
 * must therefore know which overload built an instance before touching any field other than
 * rootView. getRoot works for both because each root is cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.libs.rangeseekbar.RangeBar;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

/**
 * Covers two layouts: shop_comment_dialog, the form built by inflate(LayoutInflater), and
 * shop_comment, the list row built by inflate(LayoutInflater, ViewGroup, boolean). Fields the
 * other layout lacks stay null.
 */
public final class ShopCommentBinding implements ViewBinding {
  /**
   * The one field both constructors fill; every other field is non-null in exactly one of the two
   * forms.
   */
  public final LinearLayout rootView;

  /**
   * The fields from closeBtn through progress are set only by the single-argument inflate, and are
   * null on a row binding.
   */
  public final AppCompatImageView closeBtn;

  public final IrsansEditText titleInput;

  public final IrsansEditText commentInput;

  public final RangeBar rangeBar;

  public final IrsansTextView scoreText;

  public final IrsansBoldTextView confirmButton;

  public final ProgressBar progress;

  /**
   * The fields from commentTitleView through pointTxt are set only by the three-argument inflate,
   * and are null on a form binding.
   */
  public final IrsansBoldTextView commentTitleView;

  public final IrsansTextView commentTextView;

  public final IrsansTextView commentTimeView;

  public final IrsansTextView userNameView;

  public final IrsansTextView pointTxt;

  /**
   * Java requires every final field to be assigned in every constructor, so the row fields are set
   * to null explicitly. This constructor takes eight arguments and the other takes six, which is
   * how a call picks one.
   */
  public ShopCommentBinding(LinearLayout rootView, AppCompatImageView closeBtn, IrsansEditText titleInput, IrsansEditText commentInput, RangeBar rangeBar, IrsansTextView scoreText, IrsansBoldTextView confirmButton, ProgressBar progress) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.titleInput = titleInput;
    this.commentInput = commentInput;
    this.rangeBar = rangeBar;
    this.scoreText = scoreText;
    this.confirmButton = confirmButton;
    this.progress = progress;
    this.commentTitleView = null;
    this.commentTextView = null;
    this.commentTimeView = null;
    this.userNameView = null;
    this.pointTxt = null;
  }

  /**
   * Mirrors the first constructor: row views come from the arguments and every form field is set
   * to null.
   */
  public ShopCommentBinding(LinearLayout rootView, IrsansBoldTextView commentTitleView, IrsansTextView commentTextView, IrsansTextView commentTimeView, IrsansTextView userNameView, IrsansTextView pointTxt) {
    this.rootView = rootView;
    this.commentTitleView = commentTitleView;
    this.commentTextView = commentTextView;
    this.commentTimeView = commentTimeView;
    this.userNameView = userNameView;
    this.pointTxt = pointTxt;
    this.closeBtn = null;
    this.titleInput = null;
    this.commentInput = null;
    this.rangeBar = null;
    this.scoreText = null;
    this.confirmButton = null;
    this.progress = null;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the form layout with no parent, so its root's layout_ attributes are not applied
   * until someone adds getRoot() to a container.
   */
  public static ShopCommentBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.shop_comment_dialog, null, false);
    // Reassigned before each lookup so that, after a break, the thrown message names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(root, id);
      if (closeBtn == null) {
        break missingId;
      }
      // The form's title field uses id title_input, while the row's title uses title_txt, so the
      // two overloads cannot share lookups even for similar views.
      id = R.id.title_input;
      IrsansEditText titleInput = ViewBindings.findChildViewById(root, id);
      if (titleInput == null) {
        break missingId;
      }
      id = R.id.comment_edt;
      IrsansEditText commentInput = ViewBindings.findChildViewById(root, id);
      if (commentInput == null) {
        break missingId;
      }
      id = R.id.rangeBar;
      RangeBar rangeBar = ViewBindings.findChildViewById(root, id);
      if (rangeBar == null) {
        break missingId;
      }
      id = R.id.scoreText;
      IrsansTextView scoreText = ViewBindings.findChildViewById(root, id);
      if (scoreText == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      IrsansBoldTextView confirmButton = ViewBindings.findChildViewById(root, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }
      // The cast requires the form layout's root to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ShopCommentBinding((LinearLayout) root, closeBtn, titleInput, commentInput, rangeBar, scoreText, confirmButton, progress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /**
   * Inflates the row layout against parent, so its layout_ attributes become that parent's
   * LayoutParams; attaching happens by hand next. When attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  public static ShopCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_comment, parent, false);
    if (attachToParent) {
      // Done before the lookups, so a missing id throws with the row already added to parent.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.title_txt;
      IrsansBoldTextView commentTitleView = ViewBindings.findChildViewById(root, id);
      if (commentTitleView == null) {
        break missingId;
      }
      id = R.id.comment_txt;
      IrsansTextView commentTextView = ViewBindings.findChildViewById(root, id);
      if (commentTextView == null) {
        break missingId;
      }
      id = R.id.date_txt;
      IrsansTextView commentTimeView = ViewBindings.findChildViewById(root, id);
      if (commentTimeView == null) {
        break missingId;
      }
      id = R.id.user_name_txt;
      IrsansTextView userNameView = ViewBindings.findChildViewById(root, id);
      if (userNameView == null) {
        break missingId;
      }
      id = R.id.point_txt;
      IrsansTextView pointTxt = ViewBindings.findChildViewById(root, id);
      if (pointTxt == null) {
        break missingId;
      }
      // Picks the six-argument constructor, leaving all form fields null.
      return new ShopCommentBinding((LinearLayout) root, commentTitleView, commentTextView, commentTimeView, userNameView, pointTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
