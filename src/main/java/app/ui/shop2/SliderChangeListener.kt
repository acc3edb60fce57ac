/*
 * Rewrites the min and max labels on each range slider change, rounding each thumb value and
 * multiplying it by 1000.
 */
package app.ui.shop2

import app.ui.binding.FilterFragmentBinding
import com.google.android.material.slider.RangeSlider
import java.text.NumberFormat
import kotlin.math.roundToInt

class SliderChangeListener(private val binding: FilterFragmentBinding) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        val binding = binding
        val formatter = NumberFormat.getNumberInstance()
        // Needs two thumb values, with index 0 as the low end and 1 as the high end; 4.4 becomes
        // 4000.
        val min = slider.values[0].roundToInt() * 1000
        val max = slider.values[1].roundToInt() * 1000
        binding.minPrice.text = formatter.format(min.toDouble()).toString()
        binding.maxPrice.text = formatter.format(max.toDouble()).toString()
    }
}
