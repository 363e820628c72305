/*
 * Names one field tied to a warning, with its value, and parcels both as plain strings.
 */
package signing

import android.os.Parcel
import android.os.Parcelable

data class WarningField(
    val fieldName: String?,
    val fieldValue: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Both strings are written with no header, so WarningData can embed fields directly but
        // must read them back in this same order.
        out.writeString(fieldName)
        out.writeString(fieldValue)
    }

    class WarningFieldCreator : Parcelable.Creator<WarningField> {
        override fun createFromParcel(parcel: Parcel): WarningField {
            return WarningField(
                fieldName = parcel.readString(),
                fieldValue = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WarningField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningField> = WarningFieldCreator()
    }
}
