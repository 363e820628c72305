/*
 * Nullable, parcelable form of a signing level. Its parcel constructor must read the three strings
 * and then the order code in the same sequence writeToParcel uses.
 */
package signing

import android.os.Parcel
import android.os.Parcelable

data class SignLevelObject(
    val descriptionKey: String?,
    val level: String?,
    val levelDescription: String?,
    val orderCode: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionKey)
        parcel.writeString(level)
        parcel.writeString(levelDescription)
        // orderCode is stored as a presence int followed by the value. A null writes only 0, and 5
        // writes 1 then 5. Reading the flag first keeps a null from consuming the next int in the
        // parcel, which matters when this object is embedded inline in SignRow.
        if (orderCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignLevelObject> {
        override fun createFromParcel(parcel: Parcel): SignLevelObject {
            return SignLevelObject(parcel)
        }

        override fun newArray(size: Int): Array<SignLevelObject?> {
            return arrayOfNulls(size)
        }
    }
}
