/*
 * Reloads the loan offers whenever the init or refresh stream fires or an offer activation event
 * arrives. setPagingCallbacks merges these triggers and switches each one to a fresh fetch.
 * Results and errors go into one live data, which getLoanOffers exposes.
 */
package loan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import app.hilt.loans.LoanSubjects
import app.loan7.LoanOffer
import app.loans2.LoanProductsUseCase
import io.reactivex.Observable
import io.reactivex.ObservableSource
import jy.observeOnMain
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.subscribeWithCallbacks
import jy.subscribeOnIo

class LoanOffersViewModel(
    private val getLoanOffersUseCase: LoanProductsUseCase,
    private val selveViaEventPoster: LoanSubjects
) : DisposableOwner.DisposableBase(), LoanOffersSource {

    private val _loanOfferLiveData: MutableLiveData<ViewResult<List<LoanOffer>>> = MutableLiveData()

    override fun getLoanOffers(): LiveData<ViewResult<List<LoanOffer>>> {
        return _loanOfferLiveData
    }

    override fun setPagingCallbacks(
        onInit: Observable<Int>,
        onRefresh: Observable<Int>
    ) {
        // switchMap cancels a fetch still running when a new trigger arrives, so only the newest
        // list reaches the live data.
        addDisposable(
            Observable.merge(
                onInit, onRefresh,
                selveViaEventPoster.getLoanOfferActivatedStream()
            )
                .switchMap { loadLoanOffers(it) }
                .subscribeWithCallbacks(_loanOfferLiveData)
        )
    }

    // Every trigger reloads the offers, whatever value it carries
    private fun loadLoanOffers(event: Any): ObservableSource<List<LoanOffer>> {
        // Unlike loan info, no request code is carried: the single fetch result is turned into an
        // Observable for switchMap, then mapped and error-caught into the shared live data.
        return getLoanOffersUseCase.fetchLoanProducts()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(_loanOfferLiveData)
            .catchIntoResource(_loanOfferLiveData)
    }
}
