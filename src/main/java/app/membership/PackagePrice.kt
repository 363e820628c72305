/*
 * Price made of a currency, a period and an amount. It is parceled as the currency string, then a
 * period presence int plus the period name, then the description string, and last the amount
 * through Java serialization. The parcel constructor reads these four parts back in the same
 * order.
 */
package app.membership

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PackagePrice(
        val currency: String?,
        val period: PricePeriod?,
        val periodDescription: String?,
        val value: BigDecimal?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { PricePeriod.valueOf(parcel.readString()!!) },
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        // The nullable enum is preceded by a presence flag: 0 for null, 1 for a value
        if(period == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(period?.name)
        }
        parcel.writeString(periodDescription)
        // BigDecimal is Serializable, so its exact digits and scale survive: 9.90 stays 9.90
        // rather than becoming 9.9.
        parcel.writeSerializable(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackagePrice> {
        override fun createFromParcel(parcel: Parcel): PackagePrice {
            return PackagePrice(parcel)
        }

        override fun newArray(size: Int): Array<PackagePrice?> {
            return arrayOfNulls(size)
        }
    }
}
