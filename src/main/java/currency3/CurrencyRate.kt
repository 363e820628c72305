/*
 * Parcelable snapshot of one currency's rate, rate change, and buy and sell rates with their
 * Internet variants, plus two colour strings, a removable flag, an integer weight and an input
 * date. writeToParcel and CurrencyRateCreator depend on one fixed field order, so adding, removing
 * or reordering a field means changing both of them in the same way.
 */
package currency3

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

data class CurrencyRate(
    val currency: String,
    val currencyName: String,
    val rate: BigDecimal,
    val rateChange: BigDecimal,
    val buyRate: BigDecimal,
    val buyRateInternet: BigDecimal,
    val sellRate: BigDecimal,
    val sellRateInternet: BigDecimal,
    val color: String,
    val colorCode: String,
    val isRemovable: Boolean,
    val rateWeight: Int,
    val inpSysDate: Date
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currency)
        out.writeString(currencyName)
        // BigDecimal values go through Java serialization, so scale is preserved exactly; for
        // example, 2.50 comes back as 2.50, not 2.5.
        out.writeSerializable(rate)
        out.writeSerializable(rateChange)
        out.writeSerializable(buyRate)
        out.writeSerializable(buyRateInternet)
        out.writeSerializable(sellRate)
        out.writeSerializable(sellRateInternet)
        out.writeString(color)
        out.writeString(colorCode)
        // The flag is stored as an int, 1 for true and 0 for false; the creator turns any nonzero
        // value back into true.
        out.writeInt(
            if (isRemovable) 1 else 0
        )
        out.writeInt(rateWeight)
        out.writeSerializable(inpSysDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyRate> = CurrencyRateCreator()
    }

    class CurrencyRateCreator : Parcelable.Creator<CurrencyRate> {
        override fun createFromParcel(parcel: Parcel): CurrencyRate {
            // Reads fields in exactly the writeToParcel order. Every field here is non-null, so a
            // null string or a value of another type makes a !! or cast throw.
            return CurrencyRate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<CurrencyRate?> {
            return arrayOfNulls(size)
        }
    }
}
