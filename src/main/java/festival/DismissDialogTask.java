/*
 * Shared stateless Runnable whose run asks the GlobalDialogManager singleton to dismiss its
 * dialog.
 */
package festival;

import com.lormevio.app.libs.dialog.GlobalDialogManager;

public final class DismissDialogTask implements Runnable {
  public static final DismissDialogTask instance = new DismissDialogTask();

  @Override
  public final void run() {
    GlobalDialogManager.getInstance().dismiss();
  }
}
