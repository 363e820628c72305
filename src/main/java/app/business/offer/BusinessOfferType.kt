/*
 * Describes an offer type by label, tag name, icon and color, all nullable strings, parcelled in
 * that order. BusinessOfferFilterOptions uses both methods to carry each entry of its offerTypes
 * list.
 */
package app.business.offer

import android.os.Parcel
import android.os.Parcelable

data class BusinessOfferType(
    val label: String?,
    val tagName: String?,
    val icon: String?,
    val color: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(tagName)
        parcel.writeString(icon)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessOfferType> {
        override fun createFromParcel(parcel: Parcel): BusinessOfferType {
            return BusinessOfferType(
                  parcel.readString(),  // label
                  parcel.readString(),  // tagName
                  parcel.readString(),  // icon
                  parcel.readString(),  // color
            )
        }

        override fun newArray(size: Int): Array<BusinessOfferType?> {
            return arrayOfNulls(size)
        }
    }
}
