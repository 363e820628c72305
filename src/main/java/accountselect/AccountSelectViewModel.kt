/*
 * Loads the accounts for one card type and publishes loading, success and error states through one
 * LiveData. The card type comes from the assisted Factory, and the use case is injected.
 */
package accountselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.order.CardTemplate
import app.usecase2.GetCardsByTypeUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import io.reactivex.Observable.merge

class AccountSelectViewModel @AssistedInject constructor(
    @Assisted private val cardType: String,
    private val orderTypeAccountsUseCase: GetCardsByTypeUseCase
) : BaseViewModel() {

    private val orderTypeAccountsLiveData = MutableLiveData<ViewResult<List<CardTemplate>>>()

    init {
        // Each emission of onInit or onRefresh starts a new fetch. Error handling is attached to
        // each fetch inside flatMap, not to the merged stream. The subscription is registered with
        // addDisposable.
        merge(onInit(), onRefresh())
            .flatMap {
                orderTypeAccountsUseCase.getCardsByType(cardType)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(orderTypeAccountsLiveData)
                    .catchIntoResource(orderTypeAccountsLiveData)
            }
            .subscribeWithCallbacks(orderTypeAccountsLiveData).also { addDisposable(it) }
    }

    /**
     * Exposed as read-only LiveData, so only this class can post states.
     */
    fun getAccountsLiveData(): LiveData<ViewResult<List<CardTemplate>>> = orderTypeAccountsLiveData

    @AssistedFactory
    interface Factory {
        fun create(cardType: String): AccountSelectViewModel
    }
}
