/*
 * Tears down an animation overlay. If a binding is still held, it stops and hides its Lottie view.
 * It then empties and hides the container, nulls the shared reference, has ServiceRepository load
 * its defaults and runs onDone.
 */
package app.util2

import android.view.ViewGroup
import app.api.callbacks.ServiceRepository
import app.ui.binding.NoticeBinding as LottieOverlayBinding
import kotlin.jvm.internal.Ref

internal class RemoveViewLambda(
    private val viewRef: Ref.ObjectRef<LottieOverlayBinding?>,
    private val container: ViewGroup,
    private val onDone: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        viewRef.element?.let { binding ->
            val lottie = binding.lottieView ?: return@let
            lottie.clearAnimation()
            lottie.cancelAnimation()
            ViewHelper.hide(lottie)
        }
        container.removeAllViews()
        ViewHelper.hide(container)
        viewRef.element = null
        ServiceRepository.instance.loadDefaults()
        onDone()
    }
}
