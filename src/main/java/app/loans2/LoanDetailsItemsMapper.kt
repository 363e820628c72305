/*
 * Derives an ordered list of LoanAction entries from nullable LoanDetails flags. The list stays
 * empty unless one of the payment paths applies.
 */
package app.loans2

import app.loan7.LoanDetails
import ge.bog.loans.presentation.details.LoanAction

class LoanDetailsItemsMapper {

    fun toItems(loanDetails: LoanDetails): List<LoanAction> =
        buildList {
            // Flags are checked with == true or == false, so a null flag never satisfies either
            // comparison. For example, a null isActive makes isPaymentAvailable false.
            val isPaymentAvailable = loanDetails.isActive == false && loanDetails.isEarlyRepaymentAllowed == true
            val isPaymentActive = loanDetails.isRepayable == true && loanDetails.isPaymentDue == true
            // Example: isPaymentDue true, isClosed false and isCurrentPayment false give a
            // disabled LoanPayment, plus a LoanPaymentInAdvance that is enabled only when
            // isRepayable is true.
            if ((loanDetails.isPaymentDue == true || isPaymentAvailable) && loanDetails.isClosed == false) {
                add(
                    LoanAction.LoanPayment(
                        isEnabled = loanDetails.isCurrentPayment == true && isPaymentActive
                    )
                )
                add(
                    LoanAction.LoanPaymentInAdvance(
                        isEnabled = isPaymentActive,
                        isCurrentPayment = loanDetails.isCurrentPayment == true
                    )
                )
                // The credit-line action is added only when isPaymentAvailable holds, never for
                // isPaymentDue alone.
                if (isPaymentAvailable) {
                    add(
                        LoanAction.LoanCreditLine(
                            isEnabled = loanDetails.isCreditLineActive == true && loanDetails.isCreditLineAvailable == true
                        )
                    )
                }
            }
        }
}
