/*
 * On dialog dismiss, nulls the category adapter held in the shared reference, dropping the
 * listener's hold on it.
 */
package app.ui.actions

import android.content.DialogInterface
import app.ui.actions.CategoryPickerDialog.CategoryAdapter
import kotlin.jvm.internal.Ref

class AdapterClearListener(
    private val adapter: Ref.ObjectRef<CategoryAdapter?>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        adapter.element = null
    }
}
