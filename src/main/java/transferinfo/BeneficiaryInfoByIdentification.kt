/*
 * Holds a beneficiary name and an optional list of BeneficiaryAccount values and writes them to a
 * Parcel by hand, nesting each account's own layout. The write side and BeneficiaryInfoCreator
 * must match step by step. The companion CREATOR that Android uses forwards each call to a new
 * BeneficiaryInfoCreator.
 */
package transferinfo

import android.os.Parcel
import android.os.Parcelable

data class BeneficiaryInfoByIdentification(
    val accounts: List<BeneficiaryAccount>?,
    val beneficiaryName: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the list size and its items
        if (accounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accounts.size)
            accounts.forEach {
                // Each account writes its own flag, key and number inline. The reader must
                // therefore read exactly that many accounts with BeneficiaryAccount.CREATOR before
                // it reads the name.
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(beneficiaryName)
    }

    class BeneficiaryInfoCreator : Parcelable.Creator<BeneficiaryInfoByIdentification> {
        override fun createFromParcel(source: Parcel): BeneficiaryInfoByIdentification {
            return BeneficiaryInfoByIdentification(
                accounts = if (source.readInt() == 0) {
                    null
                } else {
                    val accounts = mutableListOf<BeneficiaryAccount>()
                    // The size is read once and used as the repeat count. An empty list, written
                    // as flag 1 and size 0, comes back as an empty list, not as null.
                    repeat(source.readInt()) {
                        accounts.add(BeneficiaryAccount.CREATOR.createFromParcel(source))
                    }
                    accounts
                },
                beneficiaryName = source.readString()
            )
        }

        override fun newArray(size: Int): Array<BeneficiaryInfoByIdentification?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<BeneficiaryInfoByIdentification> {
        override fun createFromParcel(parcel: Parcel): BeneficiaryInfoByIdentification {
            return BeneficiaryInfoCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<BeneficiaryInfoByIdentification?> {
            return BeneficiaryInfoCreator().newArray(size)
        }
    }
}
