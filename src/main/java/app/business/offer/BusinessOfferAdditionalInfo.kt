/*
 * Holds one entry of extra offer information and parcels it as title, icon and description strings
 * followed by the info type.
 */
package app.business.offer

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class BusinessOfferAdditionalInfo(val title: String?, val icon: String?, val description: String?, val infoType: BusinessOfferInfoType?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(icon)
        dest.writeString(description)
        // The enum is stored by its name after a 0/1 presence flag. On read, valueOf turns the
        // name back into the constant, so a name no longer in the enum makes valueOf throw
        // IllegalArgumentException.
        if(infoType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(infoType.name)
        }
    }

    companion object {
        @JvmField val CREATOR: Creator<BusinessOfferAdditionalInfo> = object : Creator<BusinessOfferAdditionalInfo> {
            /** Calls the constructor with the values read from `source`, in the order writeToParcel wrote them. */
            override fun createFromParcel(source: Parcel): BusinessOfferAdditionalInfo {
                // The flag is read first, and only when it is not 0 is a string read and passed to
                // valueOf.
                return BusinessOfferAdditionalInfo(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if(source.readInt() == 0) null else BusinessOfferInfoType.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<BusinessOfferAdditionalInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
