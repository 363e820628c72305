/*
 * Contract for a transfer form exposing details, optional rules, validation status and payload,
 * plus with methods that return a form built from new data.
 */
package app.transfer3

import app.payment.TemplateDetails
import app.transfer.TransferData
import app.transfers.model.InputValidations

interface TransferForm {
    val details: TransferData
    val rules: TemplateDetails?
    val statusInfo: InputValidations?
    val payload: TransferValidationResult?

    fun withFormData(newFormData: FormData): TransferForm

    fun withForm(newForm: TransferForm): TransferForm?

    interface FormData
}
