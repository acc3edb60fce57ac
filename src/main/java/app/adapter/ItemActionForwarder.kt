package app.adapter

import com.lormevio.app.libs.recycler.listener.OnItemClick
import o9.o_2
import x7.b_2

class ItemActionForwarder(receiver: Any, arg: Any, val fid: Int) :
    OnItemClick, o_2.a_2 {
    val subThis = receiver
    val subArg = arg


    /**
     * The receiver must be a ShopItemAdapter and the position a decimal index into its items.
     * Every fid takes this path.
     */
    override fun onClick(position: String) {
        val sthis = subThis as ShopItemAdapter
        val f: Function1<*, Unit> = subArg as Function1<*, Unit>
        @Suppress("UNCHECKED_CAST")
        when (fid) {
            else -> (f as (Any) -> Unit).invoke(sthis.items[position.toInt()])
        }
    }

    /**
     * fid 1 calls N and fid 2 calls D. Any other fid calls B and then A0, in that order.
     */
    override fun invoke(obj: Any) {
        val f: b_2 = obj as b_2
        when (fid) {
            1 -> {
                f.N()
            }

            2 -> {
                f.D()
            }

            else -> {
                f.apply {
                    B()
                    A0()
                }
            }
        }
    }

}
