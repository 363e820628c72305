/*
 * Holds the state of a foreign transfer form: the values entered by the user in formData, plus
 * details, rules, payload and statusInfo shared through TransferForm. withForm merges a newer form
 * of the same kind and keeps the current formData. withFormData replaces only the entered values.
 * The companion builds ForeignFormData from saved payment details so that a form can be prefilled.
 */
package app.transfer3

import app.account2.SelectedAccount
import transferinfo.DispatchType
import app.payment.TemplateDetails
import app.template.TransferDetails
import app.transfer.TransferData
import app.transfers.model.InputValidations
import app.uri.UploadDocument

data class TransferToOtherForeignForm(
    val formData: ForeignFormData?,
    override val details: TransferData,
    override val rules: TemplateDetails?,
    override val payload: TransferValidationResult?,
    override val statusInfo: InputValidations?
) : TransferForm {

    /**
     * Returns a copy that keeps formData as it is and takes the four other properties from
     * newForm, so refreshed rules or validation results leave typed values untouched.
     */
    override fun withForm(newForm: TransferForm): TransferForm? {
        return if (newForm is TransferToOtherForeignForm) {
            copy(
                details = newForm.details,
                rules = newForm.rules,
                payload = newForm.payload,
                statusInfo = newForm.statusInfo
            )
        } else {
            // Null signals that newForm is a different form kind and nothing was merged.
            null
        }
    }

    override fun withFormData(newFormData: TransferForm.FormData): TransferForm {
        // The cast throws ClassCastException for any other FormData, such as LocalFormData, so
        // callers must pass ForeignFormData.
        return copy(formData = newFormData as ForeignFormData)
    }

    /**
     * Every field is nullable so a partly filled form can be held, and the last five default to
     * null so callers may omit them.
     */
    data class ForeignFormData(
        val amount: String?,
        val description: String?,
        val descriptionCode: String?,
        val purposeCode: String?,
        val additionalInfo: String?,
        val recipientName: String?,
        val recipientIntermediaryBank: String?,
        val recipientBank: String?,
        val recipientCity: String?,
        val recipientAddress: String?,
        val recipientCountry: TransferCountry?,
        val commissionAccount: SelectedAccount?,
        val dispatchType: DispatchType?,
        val documents: List<UploadDocument>?,
        val commissionAccountKey: Long? = null,
        val recipientCountryCode: String? = null,
        val purposeCurrency: String? = null,
        val swiftCode: String? = null,
        val recipientAccount: String? = null
    ) : TransferForm.FormData

    companion object {

        // Builds form data from saved payment details; the dispatch type is matched by its key.
        fun fromPaymentDetails(
            paymentDetails: TransferDetails.PaymentDetails?,
            dispatchTypes: List<DispatchType>?
        ): ForeignFormData? {
            // Stays null when paymentDetails is null, so the method returns null rather than an
            // empty form.
            var formData: ForeignFormData? = null
            paymentDetails?.let { paymentDetail ->
                val dispatchType = dispatchTypes?.firstOrNull { it.dispatchTypeKey == paymentDetail.dispatchType }

                // purposeCode, recipientCountry, commissionAccount and documents are set to null
                // here, and purposeCurrency, swiftCode and recipientAccount keep their null
                // defaults. dispatchType is null when dispatchTypes is null or no key matches.
                formData = ForeignFormData(
                    amount = paymentDetail.sourceAmount?.toString(),
                    description = paymentDetail.nomination,
                    descriptionCode = paymentDetail.regReportingValue,
                    purposeCode = null,
                    additionalInfo = paymentDetail.additionalInformation,
                    recipientName = paymentDetail.beneficiaryName,
                    recipientIntermediaryBank = paymentDetail.intermediaryBank,
                    recipientBank = paymentDetail.beneficiaryBank,
                    recipientCity = paymentDetail.recipientCity,
                    recipientAddress = paymentDetail.recipientAddress,
                    recipientCountry = null,
                    commissionAccount = null,
                    dispatchType = dispatchType,
                    documents = null,
                    commissionAccountKey = paymentDetail.commissionAccountKey,
                    recipientCountryCode = paymentDetail.beneficiaryActualCountryCode
                )
            }

            return formData
        }
    }
}
