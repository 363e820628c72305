/*
 * Holds one currency's account key, number, amounts and blocked flag, and carries it through
 * Parcels. Account also writes and reads these records inline through writeToParcel and CREATOR.
 * The write and read methods must keep the same field order, and equals and hashCode cover all six
 * properties.
 */
package accountpicker.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class CurrencyAmount(
    val accountKey: Long?,
    val currency: String?,
    val accountNumber: String?,
    val availableAmount: BigDecimal?,
    val amount: BigDecimal?,
    val isBlocked: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyAmount) return false
        if (accountKey != other.accountKey) return false
        if (currency != other.currency) return false
        if (accountNumber != other.accountNumber) return false
        // BigDecimal.equals also compares scale, so amounts 5.0 and 5.00 make two records unequal.
        if (availableAmount != other.availableAmount) return false
        if (amount != other.amount) return false
        if (isBlocked != other.isBlocked) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accountKey?.hashCode() ?: 0
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (availableAmount?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (if (isBlocked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CurrencyAmount(accountKey=$accountKey, currency=$currency, accountNumber=$accountNumber, availableAmount=$availableAmount, amount=$amount, isBlocked=$isBlocked)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The presence flag comes before the key: 7 writes 1 then 7, while null writes only 0.
        if (accountKey == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(accountKey)
        }
        out.writeString(currency)
        out.writeString(accountNumber)
        // Both amounts travel as serialized objects and are read back with readSerializable in
        // this same order, availableAmount before amount.
        out.writeSerializable(availableAmount)
        out.writeSerializable(amount)
        out.writeInt(if (isBlocked) 1 else 0)
    }

    class CurrencyAmountCreator : Parcelable.Creator<CurrencyAmount> {
        override fun createFromParcel(parcel: Parcel): CurrencyAmount {
            // Reads fields in the order they were written. The named arguments are evaluated top
            // to bottom, so reordering them changes what each read receives.
            return CurrencyAmount(
                accountKey = if (parcel.readInt() == 0) null else parcel.readLong(),
                currency = parcel.readString(),
                accountNumber = parcel.readString(),
                availableAmount = parcel.readSerializable() as BigDecimal?,
                amount = parcel.readSerializable() as BigDecimal?,
                isBlocked = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CurrencyAmount>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyAmount> = CurrencyAmountCreator()
    }
}
