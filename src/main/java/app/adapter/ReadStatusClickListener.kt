package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * kind 0 passes the holder's absolute position to an (Int) -> Unit. Any other kind requires a
 * com.zhpan.bannerview.BaseBannerAdapter target.
 */
class ReadStatusClickListener(private val target:Any?, private val owner: RecyclerView.ViewHolder, private val kind:Int) : android.view.View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                val function = target as ((Int) -> Unit)
                val holder = owner as ReadStatusAdapter.ReadStatusViewHolder
                function.invoke(holder.absoluteAdapterPosition)
            }

            else -> {
                val view = target as com.zhpan.bannerview.BaseBannerAdapter<*>
                val holder = owner
                val postion = holder.adapterPosition
                // Acts only when view.pageClickListener is set and the holder still has an adapter position.
                if (view.pageClickListener != null && postion != RecyclerView.NO_POSITION) {
                    com.zhpan.bannerview.utils.BannerUtils.getRealPosition(holder.adapterPosition, view.getListSize())
                    view.pageClickListener?.onPageClick()
                }
            }
        }
    }
}
