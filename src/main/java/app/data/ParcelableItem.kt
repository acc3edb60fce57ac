/*
 * Carries a title, subtitle and sort order through Android parcels, which the companion creator
 * turns back into items.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable

class ParcelableItem : Parcelable {
    var title: String? = null
    var subtitle: String? = null
    var sortOrder = 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in the order title, subtitle, sortOrder, and createFromParcel must read them
     * back in that same order or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(sortOrder)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableItem?> {
        override fun createFromParcel(parcel: Parcel): ParcelableItem {
            val item = ParcelableItem()
            item.title = parcel.readString()
            item.subtitle = parcel.readString()
            item.sortOrder = parcel.readInt()
            return item
        }

        override fun newArray(i: Int): Array<ParcelableItem?> {
            return arrayOfNulls(i)
        }
    }
}
