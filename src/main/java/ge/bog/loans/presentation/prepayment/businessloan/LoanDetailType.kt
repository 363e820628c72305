/*
 * Categories of prepayment breakdown rows, each tied to its label string resource. Principal and
 * interest rows are always kept by the view model's filter.
 */
package ge.bog.loans.presentation.prepayment.businessloan

import androidx.annotation.StringRes
import app.resources.ids.ResourceIdGroupSix

enum class LoanDetailType(@StringRes val textRes: Int) {
    PRINCIPAL_AMOUNT(ResourceIdGroupSix.principal_amount),
    INTEREST_AMOUNT(ResourceIdGroupSix.interest_amount),
    COMMISSION_AMOUNT(ResourceIdGroupSix.commission_amount),
    PENALTY_AMOUNT(ResourceIdGroupSix.penalty_amount)
}
