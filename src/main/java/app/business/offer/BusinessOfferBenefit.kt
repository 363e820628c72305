/*
 * Holds a benefit's percentage as text and its kind, and parcels them as one string then a flagged
 * enum name.
 */
package app.business.offer

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class BusinessOfferBenefit(val percentage: String?, val type: BusinessOfferKind?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(percentage)
        // Writes 0 for a null type and nothing else, or 1 followed by type.name. createFromParcel
        // mirrors this, so a null type round-trips as null rather than as a missing string.
        if(type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
    }

    companion object {
        @JvmField val CREATOR: Creator<BusinessOfferBenefit> = object : Creator<BusinessOfferBenefit> {
            /** Calls the constructor with the values read from `source`, in the order writeToParcel wrote them. */
            override fun createFromParcel(source: Parcel): BusinessOfferBenefit {
                return BusinessOfferBenefit(
                    source.readString(),
                    if(source.readInt() == 0) null else BusinessOfferKind.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<BusinessOfferBenefit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
