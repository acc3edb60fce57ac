/*
 * Performs one of two deferred actions chosen by kind, casting first and second to the types that
 * action expects; any other kind does nothing. Kind 2 serializes an encoded string into the
 * private file ptt.dat, replacing its earlier content. Kind 3 shows a fave view's rate count on a
 * rating view.
 */
package app.dispatch2

import android.content.Context
import app.codec.StringCodec
import app.ui.detail.RatingView
import com.lormevio.app.ui.widget.FaveImageView
import java.io.ObjectOutputStream

/**
 * Runs one of several deferred actions; [kind] selects the action and
 * [first] / [second] carry its arguments.
 */
class DispatchRunnable(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                // These casts sit outside the try, so wrong argument types throw from run instead
                // of being logged.
                val context = first as Context
                val data = second as String
                try {
                    val out = context.openFileOutput("ptt.dat", Context.MODE_PRIVATE)
                    val objectOut = ObjectOutputStream(out)
                    objectOut.write("".toByteArray())
                    objectOut.writeObject(StringCodec.encode(data))
                    objectOut.flush()
                    objectOut.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val ratingView = first as RatingView
                val faveImageView = second as FaveImageView
                ratingView.setLikeCount(faveImageView.rateCount.toString())
            }
        }
    }
}
