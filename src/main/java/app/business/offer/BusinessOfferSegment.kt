/*
 * Describes a filter segment by a nullable label and tag name, parcelled as two strings in that
 * order. BusinessOfferFilterOptions writes and reads each segment inline through these methods.
 */
package app.business.offer

import android.os.Parcel
import android.os.Parcelable

data class BusinessOfferSegment(
    val label: String?,
    val tagName: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(tagName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessOfferSegment> {
        override fun createFromParcel(parcel: Parcel): BusinessOfferSegment {
            // Argument order must match the write order: label first, then tagName.
            return BusinessOfferSegment(
                  parcel.readString(),  // label
                  parcel.readString()   // tagName
            )
        }

        override fun newArray(size: Int): Array<BusinessOfferSegment?> {
            return arrayOfNulls(size)
        }
    }
}
