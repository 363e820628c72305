/*
 * Carries a deposit's target amount and optional purpose across Android Parcels. writeToParcel
 * stores the amount as a Serializable, then an int flag (0 for no purpose, 1 otherwise) followed
 * by the purpose's own fields. CREATOR reads that same sequence back in the same order.
 */
package app.deposit3

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DepositGoal(
    val amount: BigDecimal?,
    val purpose: DepositPurpose?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(amount)
        when (purpose) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The purpose is written inline rather than through writeParcelable, so no class
                // name enters the stream and the read side must call DepositPurpose.CREATOR
                // directly.
                purpose.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DepositGoal> {
        override fun createFromParcel(parcel: Parcel): DepositGoal {
            return DepositGoal(
                parcel.readSerializable() as BigDecimal?,
                when (parcel.readInt()) {
                    // Any nonzero flag, not only 1, is read as a present purpose.
                    0 -> null
                    else -> DepositPurpose.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<DepositGoal?> {
            return arrayOfNulls(size)
        }
    }
}
