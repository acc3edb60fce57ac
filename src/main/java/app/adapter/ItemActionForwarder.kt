/*
 * Turns a row click into a call of the stored function, passing the ShopItemAdapter item at the
 * clicked position, which arrives as a string and is parsed to an int; fid does not change this
 * path.
 */
package app.adapter

import com.lormevio.app.libs.recycler.listener.OnItemClick

class ItemActionForwarder(receiver: Any, arg: Any, val fid: Int) :
    OnItemClick {
    val subThis = receiver
    val subArg = arg


    override fun onClick(position: String) {
        val sthis = subThis as ShopItemAdapter
        val f: Function1<*, Unit> = subArg as Function1<*, Unit>
        @Suppress("UNCHECKED_CAST")
        when (fid) {
            else -> (f as (Any) -> Unit).invoke(sthis.items[position.toInt()])
        }
    }

}
