/*
 * Describes a deposit product card and copies it through a Parcel field by field. Nested
 * DepositInfo and DepositCardItem values are written inline through their own writeToParcel.
 * DepositCardCreator reads them back by calling their CREATOR directly, in the same order.
 * Nullable non-string fields carry a 0/1 presence int. The reader must follow the same sequence of
 * ints, strings and serializables.
 */
package app.deposit3

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DepositCard(
    val cibProdType: PlanType?,
    val info: DepositInfo?,
    val items: List<DepositCardItem>?,
    val prodType: String?,
    val prodTypeName: String?,
    val icon: String?,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (cibProdType == null) writeInt(0) else {
            writeInt(1)
            // The enum is stored by its name; on reading, PlanType.valueOf throws
            // IllegalArgumentException if the name matches no constant.
            writeString(cibProdType.name)
        }
        if (info == null) writeInt(0) else {
            writeInt(1)
            // Written inline, so no class name goes into the Parcel and the reader must call
            // DepositInfo.CREATOR itself.
            info.writeToParcel(parcel, flags)
        }
        if (items == null) writeInt(0)
        else {
            writeInt(1)
            // For three items the output is 1, 3, then the fields of each item back to back.
            writeInt(items.size)
            for (i in items) i.writeToParcel(parcel, flags)
        }
        // writeString accepts null itself, so these string fields need no presence flag.
        writeString(prodType)
        writeString(prodTypeName)
        writeString(icon)
        // BigDecimal goes through Java serialization; a null amount is written as a null
        // serializable and read back as null.
        writeSerializable(minAmount)
        writeSerializable(maxAmount)
    }

    data class DepositInfo(
        val description: String?,
        val title: String?,
    ): Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(description)
            writeString(title)
        }

        class DepositInfoCreator: Parcelable.Creator<DepositInfo> {
            override fun createFromParcel(parcel: Parcel): DepositInfo = parcel.run {
                DepositInfo(
                    description = readString(),
                    title = readString(),
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<DepositInfo>(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<DepositInfo> = DepositInfoCreator()
        }
    }

    class DepositCardCreator: Parcelable.Creator<DepositCard> {
        override fun createFromParcel(parcel: Parcel): DepositCard = parcel.run {
            DepositCard(
                cibProdType = if (readInt() == 0) null else PlanType.valueOf(readString()!!),
                info = if (readInt() == 0) null else DepositInfo.CREATOR.createFromParcel(this),
                items = if (readInt() == 0) null else List(readInt()) {
                    DepositCardItem.CREATOR.createFromParcel(this)
                },
                prodType = readString(),
                prodTypeName = readString(),
                icon = readString(),
                minAmount = readSerializable() as BigDecimal?,
                maxAmount = readSerializable() as BigDecimal?,
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<DepositCard>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DepositCard> = DepositCardCreator()
    }
}
