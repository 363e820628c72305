/*
 * Pairs a nullable period string with an optional OfferTimerState and parcels both. The state is
 * written as a 0/1 presence flag followed, when present, by the constant's name, and is rebuilt
 * with valueOf. Renaming a constant therefore breaks reading data written under the old name.
 */
package app.business.offer

import android.os.Parcel
import android.os.Parcelable

data class BusinessOfferTimer(
    val period: String?,
    val state: OfferTimerState?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(period)
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(state.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessOfferTimer> {
        override fun createFromParcel(parcel: Parcel): BusinessOfferTimer {
            return BusinessOfferTimer(
                period = parcel.readString(),
                state = if (parcel.readInt() == 0) null else OfferTimerState.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<BusinessOfferTimer?> {
            return arrayOfNulls(size)
        }
    }
}
