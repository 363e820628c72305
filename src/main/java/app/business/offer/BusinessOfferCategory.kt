package app.business.offer

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class BusinessOfferCategory(val label: String?, val tagName: String?, val icon: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Three nullable strings in fixed order; reordering or adding one must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(tagName)
        dest.writeString(icon)
    }

    companion object {
        /** This field is needed for Android to be able to create new objects, individually or as arrays. */
        @JvmField val CREATOR: Creator<BusinessOfferCategory> = object : Creator<BusinessOfferCategory> {
            /** Calls the constructor with the values read from `source`, in the order writeToParcel wrote them. */
            override fun createFromParcel(source: Parcel): BusinessOfferCategory {
                // Reads strings in write order: label, tagName, icon.
                return BusinessOfferCategory(
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<BusinessOfferCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
