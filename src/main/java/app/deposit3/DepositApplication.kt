/*
 * Passes a deposit application result (an optional key, an operation result and optional sign
 * rows) between Android components through a Parcel. writeToParcel and DepositApplicationCreator
 * must consume the same fields in the same order. Each nullable field is preceded by a 0/1
 * presence int.
 */
package app.deposit3

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationResult
import signing.SignRow

data class DepositApplication(
    val appKey: Long?,
    val operationResult: OperationResult,
    val signRows: List<SignRow>?,
): Parcelable {

    /**
     * False for both a null list and an empty list; true only with at least one row.
     */
    fun hasSignRows() = !signRows.isNullOrEmpty()

    override fun describeContents() = 0

    override fun toString() =
        "DepositApplicationResult(appKey=$appKey, operationResult=$operationResult, signRows=$signRows)"

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (appKey == null) writeInt(0) else {
            writeInt(1)
            writeLong(appKey)
        }

        writeParcelable(operationResult, flags)
        // For two rows the output is 1, 2, row0, row1, and the reader builds a List of exactly
        // that size.
        if (signRows == null) writeInt(0) else {
            writeInt(1)
            writeInt(signRows.size)
            for (i in signRows) writeParcelable(i, flags)
        }
    }

    class DepositApplicationCreator: Parcelable.Creator<DepositApplication> {
        override fun createFromParcel(parcel: Parcel): DepositApplication = parcel.run {
            DepositApplication(
                appKey = if (readInt() == 0) null else readLong(),
                operationResult = readParcelable<OperationResult>(DepositApplication::class.java.classLoader)!!,
                signRows =  if (readInt() == 0) null else List(readInt()) {
                    readParcelable<SignRow>(DepositApplication::class.java.classLoader)!!
                },
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DepositApplication>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DepositApplication> = DepositApplicationCreator()
    }
}
