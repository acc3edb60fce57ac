/*
 * Opens a FestivalFragment for the given id, passed under "unique_id", through the
 * SurveyResultFragment's navigator; nothing opens if the navigator is null.
 */
package festival

import android.os.Bundle

class ResultOpener(
    private val surveyResultFragment: SurveyResultFragment
) : (String) -> Unit {
    override fun invoke(unique: String) {
        surveyResultFragment.navigator?.openFragment(
            FestivalFragment().apply {
                arguments = Bundle(1).apply {
                    putString("unique_id", unique)
                }
            }
        )
    }
}
