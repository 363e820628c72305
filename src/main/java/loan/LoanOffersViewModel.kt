package loan

import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import app.hilt.loans.LoanSubjects
import app.loan7.LoanOffer
import app.loans2.LoanProductsUseCase
import r40.o
import r40.s_2
import rxutil.observeOnMain
import rxutil.postLoading
import rxutil.subscribeAndPost
import rxutil.subscribeOnIo
import rxutil.subscribeWithLoading

/**
 * Reloads loan offers on init, on refresh and after an offer activation, all into one LiveData.
 */
class LoanOffersViewModel(
    private val getLoanOffersUseCase: LoanProductsUseCase,
    private val selveViaEventPoster: LoanSubjects
) : DisposableOwner.DisposableBase(), LoanOffersSource {

    private val _loanOfferLiveData: c0_2<ViewResult<List<LoanOffer>>> = c0_2()

    override fun getLoanOffers(): LiveData<ViewResult<List<LoanOffer>>> {
        return _loanOfferLiveData
    }

    /**
     * An offer activation is merged in with the paging triggers, so activating an offer refreshes
     * the list.
     */
    override fun setPagingCallbacks(
        onInit: o<Int>,
        onRefresh: o<Int>
    ) {
        // Registered with addDisposable so the merged subscription is released with this owner.
        addDisposable(
            o.T(
                onInit, onRefresh,
                selveViaEventPoster.loanOfferActivatedStream
            )
                .o0 { loadLoanOffers(it) }
                .subscribeWithLoading(_loanOfferLiveData)
        )
    }

    // Every trigger reloads the offers, whatever value it carries
    private fun loadLoanOffers(event: Any): s_2<List<LoanOffer>> {
        // Loading is posted before the result, and both go to _loanOfferLiveData after the switch
        // to the main thread.
        return getLoanOffersUseCase.fetchLoanProducts()
            .J()
            .subscribeOnIo()
            .observeOnMain()
            .postLoading(_loanOfferLiveData)
            .subscribeAndPost(_loanOfferLiveData)
    }
}
