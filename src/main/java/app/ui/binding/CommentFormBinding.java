/*
 * Binds the comment form. inflate creates the comment_form layout without a parent, then looks up
 * the main layout, rules text, two edit texts, submit button and loading view in that order. The
 * first missing view ends the lookup with a NullPointerException naming its id. When all are
 * found, the views are stored in the final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class CommentFormBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout mainLayout;

  public final IrsansTextView rulesView;

  /**
   * This field is bound from the inputView id.
   */
  public final IrsansEditText inputView;

  /**
   * The field named input is bound from the name_input id, not from an id called input.
   */
  public final IrsansEditText input;

  public final IrsansBoldTextView submitButton;

  public final LoadingView loadingView;

  public CommentFormBinding(RelativeLayout rootView, LinearLayout mainLayout, IrsansTextView rulesView, IrsansEditText inputView, IrsansEditText input, IrsansBoldTextView submitButton, LoadingView loadingView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.rulesView = rulesView;
    this.inputView = inputView;
    this.input = input;
    this.submitButton = submitButton;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CommentFormBinding inflate(LayoutInflater inflater) {
    // The root is inflated detached, so its layout params are not resolved against a parent until
    // the caller adds it.
    View root = inflater.inflate(R.layout.comment_form, null, false);
    int id;
    // A break from any lookup skips the constructor call and jumps to the throw after the block.
    missingId: {
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(root, id);
      if (mainLayout == null) {
        break missingId;
      }
      id = R.id.rules;
      IrsansTextView rulesView = ViewBindings.findChildViewById(root, id);
      if (rulesView == null) {
        break missingId;
      }
      id = R.id.inputView;
      IrsansEditText inputView = ViewBindings.findChildViewById(root, id);
      if (inputView == null) {
        break missingId;
      }
      // Both text inputs are IrsansEditText, so swapping their ids would still bind without error.
      id = R.id.name_input;
      IrsansEditText input = ViewBindings.findChildViewById(root, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.submitButton;
      IrsansBoldTextView submitButton = ViewBindings.findChildViewById(root, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CommentFormBinding((RelativeLayout) root, mainLayout, rulesView, inputView, input, submitButton, loadingView);
    }
    // id holds the id whose lookup failed, so the message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
