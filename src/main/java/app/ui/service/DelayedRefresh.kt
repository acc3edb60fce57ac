/*
 * Waits one second, then has the given fragment save its listing.
 */
package app.ui.service

import kotlinx.coroutines.delay

internal suspend fun delayedRefresh(fragment: ListingFormFragment) {
    delay(1000)
    fragment.saveListing()
}
