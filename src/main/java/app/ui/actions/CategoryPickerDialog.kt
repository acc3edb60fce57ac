/*
 * Shows categories in a single reusable dialog and reports the row the user taps. Each
 * showCategoryPicker call dismisses any open instance, marks the preselected entry and sets the
 * title. It then installs a new adapter and close button and shows the dialog. Tapping a row
 * dismisses the dialog and then passes that item to onSelected, and any dismissal clears the
 * adapter reference held by the dismiss listener.
 */
package app.ui.actions

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.R
import com.lormevio.app.models.items.CategoryItem
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView
import app.ui.binding.SwitchableRowBinding
import app.util2.ViewHelper
import kotlin.jvm.internal.Ref

class CategoryPickerDialog(private val activity: FragmentActivity) {
    /**
     * Built once per instance, so repeated calls reuse the same views and overwrite their title,
     * adapter and listeners.
     */
    private val dialog = AppCompatDialog(activity, 2131952755).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(2131558435)
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    fun showCategoryPicker(
        title: String,
        items: ArrayList<CategoryItem>,
        selectedIndex: Int,
        onSelected: (CategoryItem) -> Unit
    ) {
        dialog.dismiss()

        // A negative index means no preselection. Otherwise the entry is replaced in the caller's
        // list by a copy of its title and uniqid with isSelected true; for example, index 2 marks
        // the third row. An index at or past the list size throws.
        if (selectedIndex >= 0) {
            items[selectedIndex] = CategoryItem().apply {
                this.title = items[selectedIndex].title
                uniqid = items[selectedIndex].uniqid
                isSelected = true
            }
        }

        val list: RecyclerView? = dialog.findViewById(R.id.category_list)
        val titleView: TextView? = dialog.findViewById(R.id.category_title)
        titleView?.text = title

        var categoryAdapter: CategoryAdapter? = CategoryAdapter(items) { category ->
            dialog.dismiss()
            onSelected(category)
        }

        list?.layoutManager = LinearLayoutManager(activity)
        list?.adapter = categoryAdapter

        val closeBtn = dialog.findViewById<View>(R.id.category_close)
        closeBtn?.let {
            ViewHelper.setDebouncedClickListener(it) { dialog.dismiss() }
        }

        dialog.setOnDismissListener(AdapterClearListener(Ref.ObjectRef<CategoryAdapter?>().apply {
            element = categoryAdapter
        }))
        dialog.show()
    }

    class CategoryAdapter(
        private val items: ArrayList<CategoryItem>,
        private val onSelected: (CategoryItem) -> Unit
    ) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
        inner class CategoryViewHolder(val binding: SwitchableRowBinding) :
            RecyclerView.ViewHolder(binding.container) {
            init {
                // Reads the item at click time from absoluteAdapterPosition, so the callback gets
                // the row the holder currently shows.
                ViewHelper.setDebouncedClickListener(itemView) { onSelected(items[absoluteAdapterPosition]) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            return CategoryViewHolder(
                SwitchableRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val item = items[holder.absoluteAdapterPosition]
            (holder.binding.label as IrsansBoldTextView).text = item.title
            val icon = holder.binding.icon
            // Only entries with isSelected set show the icon.
            if (item.isSelected) ViewHelper.show(icon) else ViewHelper.makeInvisible(icon)
        }

        override fun getItemCount() = items.size
    }
}
