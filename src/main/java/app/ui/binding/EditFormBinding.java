/*
 * Inflates the edit form without a parent and fills six fields by findViewById, with no check for
 * missing views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;
import com.lormevio.app.R;

/**
 * Holds a card with name, amount and card-number inputs. The card is returned as root.
 */
public final class EditFormBinding implements ViewBinding {
  public final CardView root;

  public final IrsansEditText nameInput;

  public final IrsansEditText amountInput;

  public final IrsansEditText cardInput;

  public final AppCompatImageView closeImg;

  public final IrsansBoldTextView confirmButton;

  /**
   * Parameters are stored under other names: phoneInput goes to amountInput, emailInput to
   * cardInput, icon to closeImg and title to confirmButton.
   */
  public EditFormBinding(CardView root, IrsansEditText nameInput, IrsansEditText phoneInput,
      AppCompatImageView icon, IrsansBoldTextView title, IrsansEditText emailInput) {
    this.root = root;
    this.nameInput = nameInput;
    this.amountInput = phoneInput;
    this.cardInput = emailInput;
    this.closeImg = icon;
    this.confirmButton = title;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static EditFormBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.edit_form, null, false);
    // Each findViewById result is inferred to its parameter's type. A view of another class fails
    // here with ClassCastException, and a missing id leaves that field null. R.id.phone_input
    // feeds amountInput and R.id.emailInput feeds cardInput.
    return new EditFormBinding((CardView) root, root.findViewById(R.id.name_input),
        root.findViewById(R.id.phone_input), root.findViewById(R.id.icon),
        root.findViewById(R.id.title), root.findViewById(R.id.emailInput));
  }
}
