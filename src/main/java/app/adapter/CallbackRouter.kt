package app.adapter

import app.ui.adapter.MediaGridAdapter
import com.lormevio.app.libs.recycler.listener.OnItemClick

/**
 * kind picks the behaviour. In onClick, 0 takes the category route and any other value the gallery
 * route.
 */
class CallbackRouter(
    private val source: Any,
    private val target: Any,
    private val kind: Int
) : OnItemClick {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(str: String) {
        // str is a decimal position. For the gallery route, a null images list gives a null second
        // argument instead of a lookup.
        when (kind) {
            0 -> {
                (target as (String?) -> Unit).invoke((source as CategoryAdapter2).items[str.toInt()].uniqid)
            }
            else -> {
                (target as (Int, String?) -> Unit).invoke(str.toInt(), (source as MediaGridAdapter).paths?.let { it[str.toInt()] })
            }
        }

    }
}
