/*
 * Carries a deposit purpose's three nullable strings across Android Parcels. writeToParcel writes
 * key, description and icon in that order, and CREATOR reads them back in that order into a new
 * instance.
 */
package app.deposit3

import android.os.Parcel
import android.os.Parcelable

data class DepositPurpose(val key: String?,
                          val description: String ?,
                          val icon: String ?
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel, because swapping two writes would
     * swap those fields when the object is restored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)

        out.writeString(description)

        out.writeString(icon)

    }

    class DepositPurposeCreator: Parcelable.Creator<DepositPurpose>{
        override fun createFromParcel(parcel: Parcel): DepositPurpose {
            return DepositPurpose(parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<DepositPurpose?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositPurpose> = DepositPurposeCreator()

    }

}
