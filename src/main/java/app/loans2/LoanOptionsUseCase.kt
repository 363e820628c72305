/*
 * Lists LoanPlace entries under a parent id through LoanRepository.getChildDocuments; the default
 * null parent is passed on as null.
 */
package app.loans2

import app.loan7.LoanPlace
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanOptionsUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanOptions(parentId: Long? = null): Single<List<LoanPlace>> =
        loansRepository.getChildDocuments(parentId)
}
