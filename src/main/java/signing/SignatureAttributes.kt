/*
 * Holds two optional Int values and flattens them into a Parcel, each as a presence flag followed
 * by the value only when it is present.
 */
package signing

import android.os.Parcel
import android.os.Parcelable

data class SignatureAttributes(
        val attribute1: Int?,
        val attribute2: Int?
) : Parcelable {

    /**
     * Each argument reads a flag and then reads the value only if the flag is nonzero; the two
     * checks are written differently but mean the same. Example: (5, null) travels as 1, 5, 0 and
     * reads back as (5, null).
     */
    constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) null else parcel.readInt(),
            if(parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(attribute1 == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attribute1)
        }
        if (attribute2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attribute2)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignatureAttributes> {
        override fun createFromParcel(parcel: Parcel): SignatureAttributes {
            return SignatureAttributes(parcel)
        }

        override fun newArray(size: Int): Array<SignatureAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
