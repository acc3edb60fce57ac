/*
 * Forwards each progress value to the bar; a null bar turns every call into a no-op.
 */
package app.dialogs

import com.lormevio.app.libs.androidbootstrap.BootstrapProgressBar

internal class ProgressBarUpdater(private val progressBar: BootstrapProgressBar?) : (Int) -> Unit {

    override fun invoke(value: Int) {
        progressBar?.setProgress(value)
    }
}
