/*
 * Loads the cards for one order type into a LiveData of ViewResult and remembers which card the
 * screen has selected. submitApplication caches an application form built from the order type and
 * that card, and the cached form is cleared when this view model is cleared.
 */
package ordercard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.order.AmmCard
import app.order.CardType
import app.order.OrderCardApplicationForm
import app.usecase2.ApplicationFormCacheUseCase
import app.usecase2.GetCardsByOrderTypeUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import io.reactivex.Observable
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

class OrderCardViewModel2 @AssistedInject constructor(
    @Assisted val orderCardType: CardType,
    private val getAllCardTypesUseCase: GetCardsByOrderTypeUseCase,
    private val orderCardApplicationFormUseCase: ApplicationFormCacheUseCase,
) : BaseViewModel() {

    @AssistedFactory
    interface ViewModelFactory {
        fun create(orderCardType: CardType): OrderCardViewModel2
    }

    /**
     * Set by the fragment on each page change and null until a page is selected.
     */
    var selectedCardType: AmmCard? = null
    private val _cardTypesLiveData = MutableLiveData<ViewResult<List<AmmCard>>>()
    val cardTypesLiveData: LiveData<ViewResult<List<AmmCard>>> get() = _cardTypesLiveData

    /**
     * Falls back to an empty list when there is no value yet or when valueOr yields null.
     */
    val cardTypes: List<AmmCard> get() = _cardTypesLiveData.value?.valueOr(null) ?: emptyList()

    init {
        // Card types are loaded on init and again on every refresh
        val initialLoad = Observable.merge(onInit(), onRefresh())
        // switchMap drops a load still in flight when a new trigger arrives, so only the latest
        // request's result is published.
        val subscription = initialLoad.switchMap(::loadCardTypes)
            .subscribeWithCallbacks(_cardTypesLiveData)
        addDisposable(subscription)
    }

    override fun onCleared() {
        super.onCleared()
        orderCardApplicationFormUseCase.clearApplicationForm()
    }

    fun submitApplication() {
        // Requires a selected card and throws IllegalArgumentException otherwise.
        val type = (selectedCardType ?: throw IllegalArgumentException("type == null"))
        orderCardApplicationFormUseCase.saveApplicationForm(OrderCardApplicationForm(orderCardType, type))
    }

    /**
     * The trigger value is ignored, and each trigger fetches again for the same order type, on the
     * IO scheduler with results observed on the main thread.
     */
    private fun loadCardTypes(unused: Int) =
        getAllCardTypesUseCase.getCardsByOrderType(orderCardType)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(_cardTypesLiveData)
            .catchIntoResource(_cardTypesLiveData)
}
