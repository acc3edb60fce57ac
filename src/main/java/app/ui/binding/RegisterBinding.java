/*
 * Binds the register layout: an image, a Material text input container and a progress button under
 * a RelativeLayout root. inflate builds the tree without a parent, looks up the three children in
 * order, and throws a NullPointerException carrying the resource name of the first one not found,
 * so callers get either every field filled or no binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.ProgressButton;

public final class RegisterBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatImageView imageView;

  /**
   * This is the outer TextInputLayout; read the entered text through its getEditText(), since no
   * field here holds the inner edit view.
   */
  public final TextInputLayout inputLayout;

  public final ProgressButton registerButton;

  public RegisterBinding(RelativeLayout rootView, AppCompatImageView imageView, TextInputLayout inputLayout, ProgressButton registerButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.inputLayout = inputLayout;
    this.registerButton = registerButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RegisterBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.register, null, false);
    // Holds the id of the lookup in progress so the thrown message can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(root, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.register_btn;
      ProgressButton registerButton = ViewBindings.findChildViewById(root, id);
      if (registerButton == null) {
        break missingId;
      }
      // Casting to RelativeLayout requires the layout's top element to be one; any other root
      // throws ClassCastException.
      return new RegisterBinding((RelativeLayout) root, imageView, inputLayout, registerButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
