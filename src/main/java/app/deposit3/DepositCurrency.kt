/*
 * A required currency code paired with an optional description, written to a Parcel as two strings
 * and read back in the same order.
 */
package app.deposit3

import android.os.Parcel
import android.os.Parcelable

data class DepositCurrency(
    val ccy: String,
    val currencyDescription: String?,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // ccy is declared non-null, and the reader asserts this with !!, so a null read here
        // throws.
        writeString(ccy)
        writeString(currencyDescription)
    }

    class DepositCurrencyCreator: Parcelable.Creator<DepositCurrency> {
        override fun createFromParcel(parcel: Parcel): DepositCurrency = parcel.run {
            DepositCurrency(
                ccy = readString()!!,
                currencyDescription = readString(),
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<DepositCurrency>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DepositCurrency> = DepositCurrencyCreator()
    }
}
