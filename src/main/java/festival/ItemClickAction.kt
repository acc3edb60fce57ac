/*
 * Handles a tap on one survey item of the festival screen. A logged-out user is sent to
 * RegisterFragment. Otherwise the item's description picks the next screen, and each screen is
 * opened with the fragment's uniqueId.
 */
package festival

import auth.RegisterFragment
import com.lormevio.app.libs.toast.FancyToast
import prefs.AppPreferences
import survey.SurveyItem

class ItemClickAction(
    val fragment: FestivalFragment3,
    val finished: Boolean,
    val item: SurveyItem,
) : () -> Unit {
    override fun invoke() {
        if (!AppPreferences.getInstance().getBoolean("is_login")) {
            fragment.navigator?.openFragment(RegisterFragment.newInstance())
            return
        }
        val finished = finished
        val context = fragment.context
        // The tap goes on only when finished is true. When it is false, a warning toast is shown
        // and nothing is opened.
        if (!finished) {
            FancyToast.showToast(
                context, "جشنواره به اتمام رسیده است.",
                FancyToast.WARNING
            )
            return
        }
        val description = item.description
        val f = fragment
        // Example: "text" opens RegistrationFragment, "poll" or "exam" opens
        // RegistrationFragment2, and any other value opens FestivalFragment2.
        when (description) {
            "text" -> f.navigator?.openFragment(
                RegistrationFragment.newInstance(f.uniqueId)
            )

            "poll", "exam" -> f.navigator?.openFragment(
                RegistrationFragment2.newInstance(f.uniqueId)
            )

            else -> f.navigator?.openFragment(
                FestivalFragment2.newInstance(f.uniqueId)
            )
        }
    }
}
