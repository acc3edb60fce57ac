package app.prefs

import com.lormevio.app.App
import events.AddressConfirmedEvent
import java.io.ObjectInputStream

object PrefUtils {

    /** Hands over the delivery address last stored in basket.det, or null when none is stored. */
    @JvmStatic
    fun getOwnerInfo(callback: (AddressConfirmedEvent?) -> Unit) {
        val stored = try {
            ObjectInputStream(App.context.get()!!.openFileInput("basket.det")).use {
                it.readObject() as AddressConfirmedEvent?
            }
        } catch (e: Exception) {
            null
        }
        callback(stored)
    }
}
