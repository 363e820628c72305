/*
 * Loads the debit cards that can be added to Google Pay in pages of TAKE_N and publishes each
 * result, with its loading and error states, into cardsState. Init events, refresh events and page
 * requests from requestPage are merged into one stream of (skip, request code) pairs. switchMap
 * then runs loadCards for the newest pair, so a newer request drops the one still in flight. Init
 * and refresh both restart from skip 0.
 */
package ge.bog.products.presentation.googlepay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Tuple2
import app.common.tuple2
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import jy.HasMoreData
import jy.catchIntoLiveData
import jy.HasMoreTransformer
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors
import payments.debitcards.usecases.GetGooglePayDebitCardsUseCase
import payments.debitcards.usecases.GooglePayDebitCard

class ChooseCardViewModel(
    addCardToGooglePayUseCase: GetGooglePayDebitCardsUseCase
) : BaseViewModel() {

    private val cardsState = MutableLiveData<RequestResult<HasMoreData<List<GooglePayDebitCard>>>>()
    private val pageRequests = PublishSubject.create<Int>()

    /**
     * Init and refresh share skip 0 and request code REFRESH_REQUESTS (1), while page requests
     * carry REQUESTS (3), so a reload and a next page reach cardsState under different codes.
     */
    private fun mapInitialRequest(it: Int) = tuple2(0, REFRESH_REQUESTS)

    private fun mapRefreshRequest(it: Int) = tuple2(0, REFRESH_REQUESTS)

    private fun mapPageRequest(skip: Int) = tuple2(skip, REQUESTS)

    init {
        Observable.merge(
            onInit().map(::mapInitialRequest),
            onRefresh().map(::mapRefreshRequest),
            pageRequests.map(::mapPageRequest)
        )
            .switchMap { loadCards(addCardToGooglePayUseCase, it) }
            .subscribeWithErrors(cardsState)
            .autoDispose()
    }

    private fun loadCards(
        addCardToGooglePayUseCase: GetGooglePayDebitCardsUseCase,
        requests: Tuple2<Int, Int>
    ): Observable<Pair<HasMoreData<List<GooglePayDebitCard>>, Int>> {
        val (skip, requestCode) = requests
        // Fetches TAKE_N cards at offset skip and passes TAKE_N and the list size to
        // HasMoreTransformer; for example, skip 15 asks for the next 15 cards after the first 15.
        return addCardToGooglePayUseCase.getGooglePayDebitCards(skip, TAKE_N).toObservable()
            .compose(HasMoreTransformer(TAKE_N) { it.size })
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(cardsState, requestCode)
            .catchIntoLiveData(cardsState, requestCode)
            .pairWithRequestCode(requestCode)
    }

    fun getCardsState() = cardsState as LiveData<RequestResult<HasMoreData<List<GooglePayDebitCard>>>>

    fun requestPage(skip: Int) {
        // skip goes unchanged to the use case as the offset, always with code REQUESTS.
        pageRequests.onNext(skip)
    }

    companion object {

        private const val REQUESTS = 3
        private const val REFRESH_REQUESTS = 1
        private const val TAKE_N = 15
    }
}
