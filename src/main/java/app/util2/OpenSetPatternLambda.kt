/*
 * Function object that starts SetPatternActivity from the given activity, adding
 * FLAG_ACTIVITY_NEW_TASK to the intent before launching.
 */
package app.util2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lormevio.app.ui.activity.SetPatternActivity

internal class OpenSetPatternLambda(
    private val fragment: FragmentActivity,
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(fragment, SetPatternActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        fragment.startActivity(intent)
    }
}
