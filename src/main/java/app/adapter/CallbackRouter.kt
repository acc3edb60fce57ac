package app.adapter

import app.gallery.GalleryAdapter
import com.lormevio.app.libs.recycler.listener.OnItemClick

/**
 * kind picks the behaviour. In onClick, 0 takes the category route and any other value the gallery
 * route. In invoke, 3 and 4 have their own calls and other values call K.
 */
class CallbackRouter(
    private val source: Any,
    private val target: Any,
    private val kind: Int
) : OnItemClick, t7.b_2.a_2<Any?>, o9.o_2.a_2<Any?> {

    override fun b(): Any? {
        val owner = source as r7.i_2
        val eventContext = target as n7.i_2
        return owner.c.n(eventContext)
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            3 -> {
                (obj as x7.b_2).m0()
            }
            4 -> {
                (obj as x7.b_2).e0()
            }
            else -> {
                (obj as x7.b_2).K()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(str: String) {
        // str is a decimal position. For the gallery route, a null images list gives a null second
        // argument instead of a lookup.
        when (kind) {
            0 -> {
                (target as (String) -> Unit).invoke((source as CategoryAdapter2).items[str.toInt()].uniqid)
            }
            else -> {
                (target as (Int, String?) -> Unit).invoke(str.toInt(), (source as GalleryAdapter).images?.let { it[str.toInt()] })
            }
        }

    }
}
