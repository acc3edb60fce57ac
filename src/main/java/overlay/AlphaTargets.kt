package overlay

import android.view.View

/**
 * Up to three views that one animator fades together.
 */
class AlphaTargets(val first: View?, val second: View?, val third: View?)
