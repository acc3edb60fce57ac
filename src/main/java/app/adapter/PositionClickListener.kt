/*
 * Passes the holder's absolute adapter position as a string to target at click time. With a null
 * target, the tap does nothing.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.libs.recycler.listener.OnItemClick

class PositionClickListener(private val target: OnItemClick?, private val owner: RecyclerView.ViewHolder, private val kind: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        var task = target
        task?.onClick(owner.absoluteAdapterPosition.toString())
    }
}
