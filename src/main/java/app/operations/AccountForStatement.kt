/*
 * Carries an account key and an optional short name between Android components by flattening them
 * into a Parcel and rebuilding them through CREATOR, which reads the fields in the same order
 * writeToParcel writes them.
 */
package app.operations

import android.os.Parcel
import android.os.Parcelable

data class AccountForStatement(
    val accountKey: Long,
    val accountNameShort: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The key goes in before the name, and createFromParcel depends on this order; writeString
        // and readString also carry a null name.
        parcel.writeLong(accountKey)
        parcel.writeString(accountNameShort)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountForStatement> {
            override fun createFromParcel(parcel: Parcel) = AccountForStatement(
                parcel.readLong(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<AccountForStatement>(size)
        }
    }
}
