/*
 * True only for an EmptyLoanResponse; serves as the polling retry predicate.
 */
package app.loans2

import app.loan7.LoanResponse

object LoanOperationCompletedCheck : (LoanResponse) -> Boolean {
    override fun invoke(result: LoanResponse): Boolean = result is LoanResponse.EmptyLoanResponse
}
