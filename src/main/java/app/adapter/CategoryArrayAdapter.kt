/*
 * Fills a spinner-style list from a list of CategoryItem and shows each item's title in a single
 * text view. The closed view and the drop-down rows both go through bindView, so they share one
 * layout and one binding step, and a recycled view is reused whenever one is passed in.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.models.items.CategoryItem

/**
 * The context comes from App.context instead of a parameter, so callers need only the
 * list.
 */
class CategoryArrayAdapter(objects: ArrayList<CategoryItem>) :
    ArrayAdapter<CategoryItem>(App.context.get()!! as Context, R.layout.drop_simple_list_item, objects) {

    /**
     * Wraps a row only to look up its title view; bindView builds a new one on every call, so the
     * findViewById lookup runs on each bind.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.titleView)

    }

    fun bindView(convertView: View?, position: Int): View {
        var view = convertView

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.drop_simple_list_item, null)
        }
        val category = getItem(position)
        val holder = CategoryViewHolder(view!!)
        holder.titleView.text = category?.title

        return view
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(convertView, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(convertView, position)
    }

}
