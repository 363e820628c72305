/*
 * Carries one offer's summary and converts it to and from an Android Parcel. writeToParcel writes
 * id, companyName and image as strings, then writes timer and benefit. Each of those two is an int
 * flag (0 for null, 1 for present), followed by that object's own fields when present. CREATOR
 * reads the same values in the same order, so both sides must change together.
 */
package app.business.offer

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class BusinessOffer(val id: String, val companyName: String?, val image: String?, val timer: BusinessOfferTimer?, val benefit: BusinessOfferBenefit?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(companyName)
        dest.writeString(image)
        // The flag lets the reader tell a missing timer apart from the timer's first field.
        // Without it the reader could not know whether to call the timer creator.
        if(timer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            timer.writeToParcel(dest, flags)
        }
        if(benefit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            benefit.writeToParcel(dest, flags)
        }
    }

    companion object {
        /** This field is needed for Android to be able to create new objects, individually or as arrays. */
        @JvmField val CREATOR: Creator<BusinessOffer> = object : Creator<BusinessOffer> {
            /** Calls the constructor with the values read from `source`, in the order writeToParcel wrote them. */
            override fun createFromParcel(source: Parcel): BusinessOffer {
                // id is read with !! because the constructor needs a non-null String, and
                // writeToParcel always writes a non-null id.
                return BusinessOffer(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    if(source.readInt() == 0) null else BusinessOfferTimer.CREATOR.createFromParcel(source),
                    if(source.readInt() == 0) null else BusinessOfferBenefit.CREATOR.createFromParcel(source),
                )
            }

            override fun newArray(size: Int): Array<BusinessOffer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
