/*
 * Holds the outcome of validating a transfer: account, recipient, foreign IBAN data, operation
 * result and category, plus optional dispatch types, icon, description and payment flag.
 * @Parcelize generates the Parcelable code so it can travel in a Bundle.
 */
package app.transfer3

import android.os.Parcelable
import transferinfo.DispatchType
import transferinfo.ForeignIbanInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferValidationResult(
    val accountParameters: TransferAccountParameters,
    val dispatchTypes: List<DispatchType>?,
    val foreignIbanInfo: ForeignIbanInfo,
    val icon: String?,
    val operationResult: OperationResult,
    val operationType: TransferCategory,
    val recipientParameters: TransferRecipientParameters,
    val validDescription: String?,
    val validPayment: Boolean?,
) : Parcelable
