/*
 * Receives a loaded bitmap and sets a scaled copy as the background of the given view. Scaling
 * runs on the IO dispatcher inside a main-thread coroutine. Because withContext resumes on Main,
 * the drawable is applied to the view on the main thread.
 */
package app.ui.actions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.dialogs.BitmapTarget
import app.dialogs.scaleBitmap
import app.util2.ViewHelper
import com.lormevio.app.ui.widget.HorizontalGridRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class RulesFragment(private val recyclerView: android.view.View) : BitmapTarget(){
    override fun resourceReady(bitmap: Bitmap) {

        CoroutineScope(Dispatchers.Main).launch {
            val scaleBitmap = withContext(Dispatchers.IO) {
                bitmap?.let {
                    // Target width is 80% of the screen, e.g. 1080 becomes 864; the height is fixedWidth.
                    scaleBitmap(
                        it,
                        (ViewHelper.screenWidth * 0.8).roundToInt(), ViewHelper.fixedWidth
                    )
                }
            }
            // Views may only be changed on the main thread, so the background is set here after
            // leaving the IO block.
            recyclerView.background = BitmapDrawable(
                recyclerView.context.resources,
                scaleBitmap,
            )
        }
    }
}
