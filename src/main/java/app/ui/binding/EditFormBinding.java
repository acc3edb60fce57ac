package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;

/**
 * Holds a card with name, phone and email inputs. The card is returned as root.
 */
public final class EditFormBinding implements ViewBinding {
  public final CardView root;

  public final IrsansEditText nameInput;

  public final IrsansEditText phoneInput;

  public final IrsansEditText emailInput;

  /**
   * Argument order is name, phone, icon, title, then email last.
   */
  public EditFormBinding(CardView root, IrsansEditText nameInput, IrsansEditText phoneInput,
      AppCompatImageView icon, IrsansBoldTextView title, IrsansEditText emailInput) {
    this.root = root;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
