package festival;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance can serve every dialog that needs this button handler.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
  public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

  @Override
  public final void onClick(DialogInterface d, int pos) {
    // the click only touches the companion and otherwise does nothing
    FestivalFragment2.Companion companion = FestivalFragment2.Companion;
  }
}
