/*
 * Wraps an optional DepositGoal together with minimum and maximum amounts for Parcel transfer. The
 * goal goes first as a 0/1 presence flag plus its inline fields, then both bounds as
 * Serializables. createFromParcel must consume them in exactly this order, because Parcel reads
 * are positional and a swap would misplace the values.
 */
package app.deposit3

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DepositGoalInfo(
    val depositGoal: DepositGoal?,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (depositGoal) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // Delegates to DepositGoal.writeToParcel, so this stream nests DepositGoal's own
                // amount and purpose flag inside it.
                depositGoal.writeToParcel(parcel, flags)
            }
        }
        // minAmount is written before maxAmount and read back in that order, and a null bound
        // comes back as null.
        parcel.writeSerializable(minAmount)
        parcel.writeSerializable(maxAmount)
    }

    companion object CREATOR : Parcelable.Creator<DepositGoalInfo> {
        override fun createFromParcel(parcel: Parcel): DepositGoalInfo {
            return DepositGoalInfo(
                when (parcel.readInt()) {
                    0 -> null
                    else -> DepositGoal.CREATOR.createFromParcel(parcel)
                },
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<DepositGoalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
