package app.business.offer

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class BusinessOfferDocument(val name: String?, val url: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Name then url, both nullable strings; the order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
    }

    companion object {
        /** This field is needed for Android to be able to create new objects, individually or as arrays. */
        @JvmField val CREATOR: Creator<BusinessOfferDocument> = object : Creator<BusinessOfferDocument> {
            /** Calls the constructor with the values read from `source`, in the order writeToParcel wrote them. */
            override fun createFromParcel(source: Parcel): BusinessOfferDocument {
                // Reads name then url, as writeToParcel wrote them.
                return BusinessOfferDocument(
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<BusinessOfferDocument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
