/*
 * Loads the loan list into LiveData and reloads it on init, on refresh, after a loan payment and
 * after an offer activation. Each trigger becomes a request code that travels with the fetch and
 * its result. Loan-info members are delegated to loanInfoDelegate.
 */
package ge.bog.loans.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import loan.LoanInfoSource
import app.hilt.loans.LoanPaymentSubject
import app.hilt.loans.LoanSubjects
import app.loan7.Loan
import app.loans2.LoanOffersUseCase
import io.reactivex.Observable
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors

class LoansViewModel(
    getLoanListUseCase: LoanOffersUseCase,
    loanPaymentEventPoster: LoanPaymentSubject,
    selveViaEventPoster: LoanSubjects,
    private val loanInfoDelegate: LoanInfoSource
) : BaseViewModel(), LoanInfoSource by loanInfoDelegate {

    /**
     * Only the reload chain below writes this; loansLiveData exposes it read-only.
     */
    private val loanListLiveData = MutableLiveData<RequestResult<List<Loan>>>()

    init {
        bindDelegate(loanInfoDelegate)

        // Payment and activation events reload the list with request code 6
        val disposable = Observable.merge(
            onInit(),
            onRefresh(),
            loanPaymentEventPoster.observeLoanPayment().map { 6 },
            selveViaEventPoster.getLoanOfferActivatedStream().map { 6 }
        )
            .switchMap { requestCode ->
                getLoanListUseCase.fetchLoanOffers()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .loadingOnSubscribe(loanListLiveData, requestCode)
                    .catchIntoLiveData(loanListLiveData, requestCode)
                    .pairWithRequestCode(requestCode)
            }
            .subscribeWithErrors(loanListLiveData)

        addDisposable(disposable)
    }

    /**
     * Read-only view of the loan list result for observers.
     */
    val loansLiveData: LiveData<RequestResult<List<Loan>>> get() = loanListLiveData

    /**
     * Keys of the loans currently held, in list order; an empty list when nothing is stored or
     * valueOr yields null.
     */
    val loanIds: List<Long>
        get() = loanListLiveData.value
            ?.valueOr(null)
            ?.map { it.loanKey }
            .orEmpty()

}
