package app.template

import app.payment.TemplateDetails
import app.transfer3.TransferCategory
import java.math.BigDecimal

/**
 * A transfer read back from a template or from a copied document: its category, the template (null
 * for a copied document) and the payment fields a form is pre-filled with.
 */
data class TransferDetails(
    val paymentCategory: TransferCategory,
    val template: TemplateDetails?,
    val paymentDetails: PaymentDetails
) {
    /**
     * The fields of one document; which ones are set depends on the document kind (conversion,
     * domestic or foreign). Unset fields stay null.
     */
    data class PaymentDetails(
        val sourceAccountKey: Long? = null,
        val sourceAccountNumber: String? = null,
        val srcCurrency: String? = null,
        val currency: String? = null,
        val sourceAmount: BigDecimal? = null,
        val currencyRate: BigDecimal? = null,
        val destinationAccountKey: Long? = null,
        val destinationAccountNumber: String? = null,
        val destCurrency: String? = null,
        val commissionAccountKey: Long? = null,
        val commissionAccountNumber: String? = null,
        val payersInn: String? = null,
        val payeersName: String? = null,
        val beneficiaryInn: String? = null,
        val beneficiaryName: String? = null,
        val nomination: String? = null,
        val additionalInformation: String? = null,
        val dispatchType: String? = null,
        val beneficiaryActualCountryCode: String? = null,
        val beneficiaryRegistrationCountryCode: String? = null,
        val beneficiaryBank: String? = null,
        val beneficiaryBankCode: String? = null,
        val intermediaryBank: String? = null,
        val recipientAddress: String? = null,
        val recipientCity: String? = null,
        val regReportingName: String? = null,
        val regReportingValue: String? = null
    ) {
        /**
         * What a simple transfer form is pre-filled with: the amount, the text of its description
         * field (the nomination) and its note (the additional information).
         */
        val details: Details
            get() = Details(amount = sourceAmount, recipientName = nomination, comment = additionalInformation)
    }

    data class Details(
        val amount: BigDecimal?,
        val recipientName: String?,
        val comment: String?
    )
}
