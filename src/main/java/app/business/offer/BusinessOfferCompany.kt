package app.business.offer

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class BusinessOfferCompany(val name: String?, val iconUrl: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Name then iconUrl; both may be null, which Parcel strings carry without an extra flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(iconUrl)
    }

    companion object {
        /** This field is needed for Android to be able to create new objects, individually or as arrays. */
        @JvmField val CREATOR: Creator<BusinessOfferCompany> = object : Creator<BusinessOfferCompany> {
            /** Calls the constructor with the values read from `source`, in the order writeToParcel wrote them. */
            override fun createFromParcel(source: Parcel): BusinessOfferCompany {
                // Reads in the same order as writeToParcel: name first, then iconUrl.
                return BusinessOfferCompany(
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<BusinessOfferCompany?> {
                return arrayOfNulls(size)
            }
        }
    }
}
