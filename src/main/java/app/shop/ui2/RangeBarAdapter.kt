/*
 * Supplies a range bar with one state-list drawable per resource id in targets, plus a label and a
 * text color for each position. Drawables are resolved once in init through App.context, and
 * getCount reports the number of targets. labels counts down from "4" to "0", and textColor has no
 * default, so it must be assigned before getTextColor runs.
 */
package app.shop.ui2

import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.lormevio.app.App
import com.lormevio.app.libs.rangeseekbar.RangeBarAdapter

class IconRangeBarAdapter(targets: IntArray) : RangeBarAdapter {

    lateinit var textColor: IntArray
    var labels = arrayOf("4", "3", "2", "1", "0")
    var drawables = arrayOfNulls<StateListDrawable>(targets.size)
    private val count = drawables.size

    init {
        var index = 0
        for (target in targets) {
            val contextProvider = App.context
            val context = contextProvider.get()
            val image = context?.let { ContextCompat.getDrawable(it, target) }
            if (image is StateListDrawable) {
                drawables[index] = image as StateListDrawable
            } else {
                // wrap a plain drawable so every item is a StateListDrawable
                val stateList = StateListDrawable()
                drawables[index] = stateList
                // An empty state set matches every state, so the wrapped image shows whether or
                // not the item is pressed or selected.
                stateList.addState(IntArray(0), image)
            }
            index += 1
        }
    }

    override fun getItem(position: Int): StateListDrawable? = drawables[position]

    override fun getText(position: Int): String = labels[position]

    override fun getTextColor(position: Int): Int = textColor[position]

    override fun getCount(): Int = count
}
