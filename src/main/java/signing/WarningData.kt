/*
 * Bundles a warning's message, type and related fields, and flattens them into a Parcel and back.
 * The type goes through writeParcelable, which records its concrete class so the matching
 * WarningType CREATOR is found on read. The fields are written inline by WarningField itself,
 * preceded by a presence flag and a count.
 */
package signing

import android.os.Parcel
import android.os.Parcelable

data class WarningData(
    val warningMessage: String?,
    val warningType: WarningType?,
    val warningFields: List<WarningField>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(warningMessage)
        out.writeParcelable(warningType, flags)
        // A leading 0 marks a null list. Otherwise 1, the size and each item follow; for example,
        // two fields give 1, 2, then both fields' strings.
        if (warningFields == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(warningFields.size)
            warningFields.forEach { item ->
                item.writeToParcel(out, flags)
            }
        }
    }

    class WarningDataCreator : Parcelable.Creator<WarningData> {
        override fun createFromParcel(parcel: Parcel): WarningData {
            return WarningData(
                warningMessage = parcel.readString(),
                warningType = parcel.readParcelable(WarningData::class.java.classLoader),
                warningFields = if (parcel.readInt() == 0) {
                    null
                } else {
                    val warningFieldsSize = parcel.readInt()
                    // Reads exactly the given number of items in order, each through
                    // WarningField.CREATOR.
                    List(warningFieldsSize) { WarningField.CREATOR.createFromParcel(parcel) }
                },
            )
        }

        override fun newArray(size: Int): Array<WarningData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningData> = WarningDataCreator()
    }
}
