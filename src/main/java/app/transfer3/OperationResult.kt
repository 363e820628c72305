/*
 * Carries an operation's outcome and writes it to a Parcel field by field; createFromParcel reads
 * the fields back in the same order, so both methods must change together.
 */
package app.transfer3

import android.os.Parcel
import android.os.Parcelable

data class OperationResult(
    val isSuccess: Boolean?,
    val message: String?,
    val resultCode: Int?,
    val resultStatus: ResultStatus,
    val status: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        // A nullable Boolean uses a presence flag: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (isSuccess == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(if (isSuccess) 1 else 0)
        }
        writeString(message)
        if (resultCode == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(resultCode)
        }
        writeString(resultStatus.name)
        writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OperationResult> {
        override fun createFromParcel(parcel: Parcel): OperationResult = with(parcel) {
            val isSuccess = if (readInt() == 0) null else readInt() != 0
            val message = readString()
            val resultCode = if (readInt() == 0) null else readInt()
            // The status travels as its enum name, and valueOf throws if the name matches no
            // constant.
            val resultStatus = ResultStatus.valueOf(readString()!!)
            val status = readString()
            OperationResult(isSuccess, message, resultCode, resultStatus, status)
        }

        override fun newArray(size: Int): Array<OperationResult?> = arrayOfNulls(size)
    }
}
