/*
 * Shows one intro page. readArguments takes a LabelCount from the intromodel argument. onPreload
 * sizes the image to half the screen width, picks the title text size by screen size, loads
 * model.count into the image through Glide and sets the title from model.text.
 */
package app.intro

import android.os.Bundle
import android.util.TypedValue
import app.ui.base.BaseBindingFragment
import com.bumptech.glide.Glide
import app.ui.binding.RelativeImageTextBinding
import screen.ScreenUtils
import app.model.LabelCount
import androidx.viewbinding.ViewBinding
import app.coroutines.MiscUtils

class IntroFragment : BaseBindingFragment<ViewBinding>() {

    var model: LabelCount? = null

    override fun readArguments(argument: Bundle) {
        model = argument.getSerializable("intromodel") as LabelCount?
    }

    override fun onPreload() {
        (binding as RelativeImageTextBinding?)?.let {
            // On a 1080-pixel-wide screen the image becomes 540 pixels wide.
            it.image.layoutParams.width = (ScreenUtils.getScreenWidth() * 0.5).toInt()

            if (MiscUtils.isLargeScreen()) {
                it.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
            } else {
                it.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
            }

            Glide.with(it.root)
                .asDrawable()
                .load(model?.count)
                .into(it.image)

            it.titleText.text = model?.text
        }
    }

    override fun releaseBinding() {

    }

    override fun createBinding(): ViewBinding {
        return RelativeImageTextBinding.inflate(layoutInflater)
    }


}
