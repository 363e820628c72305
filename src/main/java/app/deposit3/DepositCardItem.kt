/*
 * Holds one key/type/value row of a deposit card and copies it through a Parcel. Fields are
 * written as key, a 0/1 flag with an optional type name, then value. DepositCardItemCreator reads
 * them in that same order.
 */
package app.deposit3

import android.os.Parcel
import android.os.Parcelable

data class DepositCardItem(
    val key: String?,
    val type: ItemType?,
    val value: String?,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(key)
        if (type == null) writeInt(0) else {
            writeInt(1)
            // The enum is stored by name; ItemType.valueOf throws if the read name matches no
            // AMOUNT, DATE, INTEREST or NONE constant.
            writeString(type.name)
        }
        writeString(value)
    }

    enum class ItemType {
        AMOUNT, DATE, INTEREST, NONE,
    }

    class DepositCardItemCreator: Parcelable.Creator<DepositCardItem> {
        override fun createFromParcel(parcel: Parcel): DepositCardItem = parcel.run {
            DepositCardItem(
                key = readString(),
                type = if (readInt() == 0) null else ItemType.valueOf(readString()!!),
                value = readString(),
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<DepositCardItem>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DepositCardItem> = DepositCardItemCreator()
    }
}
