/*
 * Holds one beneficiary account, with a nullable key and number, and writes it to an Android
 * Parcel by hand. writeToParcel and the nested creator must use the same field order. The
 * companion CREATOR, which Android looks up, hands each call to a new BeneficiaryAccountCreator.
 */
package transferinfo

import android.os.Parcel
import android.os.Parcelable

public data class BeneficiaryAccount(
    val accountKey: Long?,
    val accountNumber: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int flag separates null from a real key. Null writes only 0, while a key of 42
        // writes 1 and then 42.
        if (accountKey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(accountKey)
        }
        dest.writeString(accountNumber)
    }

    class BeneficiaryAccountCreator : Parcelable.Creator<BeneficiaryAccount> {
        override fun createFromParcel(source: Parcel): BeneficiaryAccount {
            return BeneficiaryAccount(
                accountKey = if (source.readInt() == 0) {
                    null
                } else {
                    source.readLong()
                },
                accountNumber = source.readString()
            )
        }

        override fun newArray(size: Int): Array<BeneficiaryAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<BeneficiaryAccount> {
        override fun createFromParcel(parcel: Parcel): BeneficiaryAccount {
            return BeneficiaryAccountCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<BeneficiaryAccount?> {
            return BeneficiaryAccountCreator().newArray(size)
        }
    }
}
