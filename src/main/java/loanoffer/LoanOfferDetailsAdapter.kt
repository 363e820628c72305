/*
 * Turns a loan offer into rows for the details list: amount with currency, maturity date, pri day,
 * purpose and linked account. Any row whose text is null or blank is dropped.
 */
package loanoffer

import app.ui.ext.normalizeText
import app.loan7.LoanOfferDetails
import app.resources.ids.ResourceIdGroupSix

internal class LoanOfferDetailsAdapter : TwoLineAdapter() {

    fun buildItems(loanOfferDetails: LoanOfferDetails) {
        // Amount 1500 becomes "1,500.00" with the normalized currency appended directly, with no
        // space between them. A null amount drops the row even when a currency is present.
        listOfNotNull(
            createItem(
                ResourceIdGroupSix.loanAmountTitle,
                formatAmount(loanOfferDetails.loanAmount)?.let { it + loanOfferDetails.loanCcy.normalizeText().orEmpty() },
            ),
            createItem(
                ResourceIdGroupSix.matureDateTitle,
                formatDate(loanOfferDetails.matureDate),
            ),
            createItem(ResourceIdGroupSix.priDayTitle, loanOfferDetails.priDay?.toString()),
            createItem(ResourceIdGroupSix.loanPurposeTitle, loanOfferDetails.loanPurpose),
            createItem(
                ResourceIdGroupSix.linkAcctNoTitle,
                loanOfferDetails.linkAcctNo,
            ),
        )
            .let(::setItems)
    }
}
