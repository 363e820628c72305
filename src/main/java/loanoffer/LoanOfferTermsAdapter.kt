/*
 * Builds the terms list for a loan offer from its irr, yearly rate, loan type and total payment
 * with currency. These rows replace the adapter's rows in that order.
 */
package loanoffer

import app.ui.ext.normalizeText
import app.loan7.LoanOfferDetails
import app.resources.ids.ResourceIdGroupSix

internal class LoanOfferTermsAdapter : TwoLineAdapter() {

    fun buildItems(loanOfferDetails: LoanOfferDetails) {
        // The irr passes through formatRate, so 5.25 shows as "5.25 %". The yearly rate and loan
        // type are shown unformatted, and a null or blank value leaves its row out.
        listOfNotNull(
            createItem(
                ResourceIdGroupSix.irrTitle,
                formatRate(loanOfferDetails.irr),
            ),
            createItem(
                ResourceIdGroupSix.yearlyRateTitle,
                loanOfferDetails.yearlyRate,
            ),
            createItem(
                ResourceIdGroupSix.loanTypeTitle,
                loanOfferDetails.loanType,
            ),
            createItem(
                ResourceIdGroupSix.totalPaymentTitle,
                formatAmount(loanOfferDetails.totalPayment)?.let { it + loanOfferDetails.loanCcy.normalizeText().orEmpty() },
            ),
        )
            .let(::setItems)
    }
}
