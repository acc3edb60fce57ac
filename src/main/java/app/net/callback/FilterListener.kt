package app.net.callback

import com.lormevio.app.models.model.LockedFilterMain

/** The parental filter settings as the server holds them. */
interface FilterListener {
    fun onFilterResult(success: Boolean, filter: LockedFilterMain?)
}
