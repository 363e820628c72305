/*
 * Badge kinds that can be passed through a Parcel. writeToParcel stores only the constant's name,
 * and the CREATOR companion turns that name back into the constant with valueOf.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

enum class BadgeType : Parcelable {
    CASHBACK,
    PRESENT,
    DISCOUNT,
    MR,
    PLUS,
    INSTALLMENT,
    BNPL;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BadgeType> {

        override fun createFromParcel(parcel: Parcel): BadgeType {
            // Throws if the stored string is null or is not an exact constant name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<BadgeType>(size)
    }
}
