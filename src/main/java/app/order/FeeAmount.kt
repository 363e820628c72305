/*
 * Pairs an optional amount with a ccy string that defaults to "GEL" when not passed, and parcels
 * both. The amount is written as a Serializable and the ccy as a string, and FeeAmountCreator
 * reads them back in that order.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class FeeAmount(

        // amount
        val amount: BigDecimal?,

        // currency
        val ccy: String = "GEL"

) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FeeAmount> = FeeAmountCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeeAmount) {
            return false
        }
        if (this.amount != other.amount) {
            return false
        }
        if (this.ccy != other.ccy) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var res = 0
        res = res * 31 + (amount?.hashCode() ?: 0)
        // ccy is non-null, so it is hashed directly with no null fallback.
        res = res * 31 + ccy.hashCode()
        return res
    }

    override fun toString(): String {
        return "FeeAmount(amount=$amount, ccy=$ccy)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(amount)
        dest.writeString(ccy)
    }

    class FeeAmountCreator : Parcelable.Creator<FeeAmount> {

        override fun createFromParcel(source: Parcel): FeeAmount {
            // ccy is non-null, so writeToParcel never writes a null string, and the !! holds for
            // parcels it produced.
            return FeeAmount(source.readSerializable() as BigDecimal?, source.readString()!!)
        }

        override fun newArray(size: Int): Array<FeeAmount?> = arrayOfNulls(size)

    }
}
