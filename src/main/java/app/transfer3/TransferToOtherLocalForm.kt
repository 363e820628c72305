/*
 * Holds the state of a local transfer form: the values entered by the user in formData, plus
 * details, rules, payload and statusInfo shared through TransferForm. withForm merges a newer
 * local form and keeps the current formData. withFormData swaps only the entered values. The
 * companion prefills LocalFormData from saved payment details.
 */
package app.transfer3

import app.account2.SelectedAccount
import transferinfo.DispatchType
import app.payment.TemplateDetails
import app.template.TransferDetails
import app.transfer.TransferData
import app.transfers.model.InputValidations
import app.uri.UploadDocument

data class TransferToOtherLocalForm(
    val formData: LocalFormData?,
    override val details: TransferData,
    override val rules: TemplateDetails?,
    override val payload: TransferValidationResult?,
    override val statusInfo: InputValidations?
) : TransferForm {

    /**
     * Copies details, rules, payload and statusInfo from newForm while keeping formData, and
     * returns null when newForm is another form kind.
     */
    override fun withForm(newForm: TransferForm): TransferForm? {
        return if (newForm is TransferToOtherLocalForm) {
            copy(
                details = newForm.details,
                rules = newForm.rules,
                payload = newForm.payload,
                statusInfo = newForm.statusInfo
            )
        } else {
            null
        }
    }

    override fun withFormData(newFormData: TransferForm.FormData): TransferForm {
        // The cast throws ClassCastException unless newFormData is LocalFormData.
        return copy(formData = newFormData as LocalFormData)
    }

    /**
     * Unlike the foreign form, it carries recipientInn and has no bank, address or country fields.
     * Only commissionAccountKey has a default.
     */
    data class LocalFormData(
        val amount: String?,
        val description: String?,
        val additionalInfo: String?,
        val recipientName: String?,
        val recipientInn: String?,
        val commissionAccount: SelectedAccount?,
        val dispatchType: DispatchType?,
        val documents: List<UploadDocument>?,
        val commissionAccountKey: Long? = null,
    ) : TransferForm.FormData

    companion object {

        // Builds form data from saved payment details; the dispatch type is matched by its key.
        fun fromPaymentDetails(
            paymentDetails: TransferDetails.PaymentDetails?,
            dispatchTypes: List<DispatchType>?
        ): LocalFormData? {
            // Remains null when paymentDetails is null, so no empty form is produced.
            var formData: LocalFormData? = null
            paymentDetails?.let { paymentDetail ->
                val dispatchType = dispatchTypes?.firstOrNull { it.dispatchTypeKey == paymentDetail.dispatchType }

                // commissionAccount and documents stay null. dispatchType is null if no entry in
                // dispatchTypes has a matching key.
                formData = LocalFormData(
                    amount = paymentDetail.sourceAmount?.toString(),
                    description = paymentDetail.nomination,
                    additionalInfo = paymentDetail.additionalInformation,
                    recipientName = paymentDetail.beneficiaryName,
                    recipientInn = paymentDetail.beneficiaryInn,
                    commissionAccount = null,
                    dispatchType = dispatchType,
                    documents = null,
                    commissionAccountKey = paymentDetail.commissionAccountKey
                )
            }

            return formData
        }
    }
}
