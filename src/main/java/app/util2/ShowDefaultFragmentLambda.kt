package app.util2

import androidx.fragment.app.r_2
import auth.RegisterFragment
import com.lormevio.app.ui.activity.MainActivity

internal class ShowDefaultFragmentLambda(
    private val fragment: r_2,
) : () -> Unit {

    override fun invoke() {
        if (fragment is MainActivity) {
            fragment.openFragment(RegisterFragment())
        }
    }
}
