/*
 * Binds the registration layout: a name input, a RecyclerView holding a question set, a submit
 * text view and a loading view under a RelativeLayout root. inflate creates the tree with no
 * parent, resolves the four children in that order, and throws naming the first missing id. On
 * success every field is non-null and fixed for the binding's lifetime. Callers attach the tree
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;

public final class RegistrationBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final IrsansEditText nameInput;

  public final RecyclerView questionSet;

  public final IrsansBoldTextView submitBtn;

  public final LoadingView loadingView;

  public RegistrationBinding(RelativeLayout rootView, IrsansEditText nameInput, RecyclerView questionSet, IrsansBoldTextView submitBtn, LoadingView loadingView) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.questionSet = questionSet;
    this.submitBtn = submitBtn;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RegistrationBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.registration, null, false);
    // Reassigned before each lookup so that, after a break, it names the view that failed rather
    // than one already found.
    int id;
    missingId: {
      id = R.id.name_input;
      IrsansEditText nameInput = ViewBindings.findChildViewById(root, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.questionSet;
      RecyclerView questionSet = ViewBindings.findChildViewById(root, id);
      if (questionSet == null) {
        break missingId;
      }
      id = R.id.submitBtn;
      IrsansBoldTextView submitBtn = ViewBindings.findChildViewById(root, id);
      if (submitBtn == null) {
        break missingId;
      }
      // The same loading_view id appears in other layouts; findChildViewById searches only under
      // this root, so those do not collide.
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new RegistrationBinding((RelativeLayout) root, nameInput, questionSet, submitBtn, loadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
