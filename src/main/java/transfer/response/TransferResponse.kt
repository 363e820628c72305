/*
 * An immutable Parcelable result of a transfer call, where every field is nullable, so absent data
 * can pass between Android components without failing.
 */
package transfer.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import signing.SignRow

@Parcelize
data class TransferResponse(
        val resultCodes: TransferResponseResultCodes?,
        val signRows: List<SignRow>?,
        val docKey: Long?,
        val documentVersion: Int?,
        val pdfUrl: String?,
        val requirements: String?
) : Parcelable {

    /**
     * Outcome flags and code for the transfer, each nullable and read independently.
     */
    @Parcelize
    data class TransferResponseResultCodes(
            val isSuccessfulCode: Boolean?,
            val isWarningCode: Boolean?,
            val isErrorCode: Boolean?,
            val resultCode: Int?,
            val resultDescriptionKey: String?
    ) : Parcelable

}
