/*
 * Carries a currency's name, description and optional rate between Android components as a
 * Parcelable. writeToParcel and CurrencyCreator must handle the fields in the same order, because
 * a Parcel stores values by position and not by name.
 */
package currency3

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Currency(
    val currencyName: String,
    val currencyDescription: String,
    val rate: BigDecimal?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyName)
        out.writeString(currencyDescription)
        // writeSerializable accepts null, so a missing rate comes back as null.
        out.writeSerializable(rate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = CurrencyCreator()
    }

    class CurrencyCreator : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            // The !! assertions throw if a name string reads back as null, while the rate cast
            // still allows null.
            return Currency(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls<Currency>(size)
        }
    }
}
