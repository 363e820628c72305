/*
 * Holds account lookup flags and codes and moves them through a Parcel; the three nullable
 * Booleans each use a presence flag, and the reader must consume ints and strings in exactly the
 * write order.
 */
package app.transfer3

import android.os.Parcel
import android.os.Parcelable

data class TransferAccountParameters(
    val accountExist: Boolean?,
    val bicCode: String?,
    val isBudget: Boolean?,
    val isSelfBicCode: Boolean?,
    val treasuryCodeDesc: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Null writes a single 0, while a value writes 1 and then 1 or 0, so accountExist = false
        // becomes 1, 0.
        if (accountExist == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (accountExist) 1 else 0)
        }
        writeString(bicCode)
        if (isBudget == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isBudget) 1 else 0)
        }
        if (isSelfBicCode == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isSelfBicCode) 1 else 0)
        }
        writeString(treasuryCodeDesc)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransferAccountParameters> {
        override fun createFromParcel(parcel: Parcel): TransferAccountParameters = with(parcel) {
            // A leading 0 means null and the second int is not read; otherwise any nonzero second
            // int decodes as true.
            val accountExist = if (readInt() == 0) null else readInt() != 0
            val bicCode = readString()
            val isBudget = if (readInt() == 0) null else readInt() != 0
            val isSelfBicCode = if (readInt() == 0) null else readInt() != 0
            val treasuryCodeDesc = readString()
            TransferAccountParameters(accountExist, bicCode, isBudget, isSelfBicCode, treasuryCodeDesc)
        }

        override fun newArray(size: Int): Array<TransferAccountParameters?> = arrayOfNulls(size)
    }
}
