/*
 * Holds bank and country details for a foreign IBAN, including a nullable validity flag, and
 * writes them to a Parcel by hand. Six strings are written first, then the validity flag, then
 * swiftCode. ForeignIbanInfoCreator must read them in exactly that order, and the companion
 * CREATOR hands each call to a new ForeignIbanInfoCreator.
 */
package transferinfo

import android.os.Parcel
import android.os.Parcelable

public data class ForeignIbanInfo(
    val bankName: String?,
    val bicCode: String?,
    val city: String?,
    val country: String?,
    val countryCode: String?,
    val countryName: String?,
    val isValidIban: Boolean?,
    val swiftCode: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bankName)
        dest.writeString(bicCode)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(countryCode)
        dest.writeString(countryName)
        // Presence flag, then the value as 1 or 0
        if (isValidIban == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isValidIban) 1 else 0)
        }
        dest.writeString(swiftCode)
    }

    class ForeignIbanInfoCreator : Parcelable.Creator<ForeignIbanInfo> {
        override fun createFromParcel(source: Parcel): ForeignIbanInfo {
            // isValidIban is rebuilt from up to two ints. A first int of 0 gives null with no
            // further read. A 1 followed by 0 gives false, and a 1 followed by 1 gives true. The
            // second int is read only after a non-zero flag, which keeps swiftCode aligned.
            return ForeignIbanInfo(
                bankName = source.readString(),
                bicCode = source.readString(),
                city = source.readString(),
                country = source.readString(),
                countryCode = source.readString(),
                countryName = source.readString(),
                isValidIban = if (source.readInt() == 0) null else source.readInt() != 0,
                swiftCode = source.readString()
            )
        }

        override fun newArray(size: Int): Array<ForeignIbanInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ForeignIbanInfo> {
        override fun createFromParcel(parcel: Parcel): ForeignIbanInfo {
            return ForeignIbanInfoCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<ForeignIbanInfo?> {
            return ForeignIbanInfoCreator().newArray(size)
        }
    }
}
