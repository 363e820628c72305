package app.ordertype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.order.OrderType
import app.usecase2.GetCardTypeDetailsUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable.merge
import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors

/**
 * The order types a card can be ordered with (the order-type sheet): loaded for the card type on
 * start and again on each retry.
 */
class OrderTypeViewModel @AssistedInject constructor(
    @Assisted private val cardType: String,
    private val getCardTypeDetailsUseCase: GetCardTypeDetailsUseCase,
) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<RequestResult<List<OrderType>>>()

    init {
        merge(onInit(), onRefresh())
            .switchMap { requestCode ->
                getCardTypeDetailsUseCase.getCardTypeDetails(cardType)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .loadingOnSubscribe(stateLiveData, requestCode)
                    .catchIntoLiveData(stateLiveData, requestCode)
                    .pairWithRequestCode(requestCode)
            }
            .subscribeWithErrors(stateLiveData).also { addDisposable(it) }
    }

    fun getState(): LiveData<RequestResult<List<OrderType>>> = stateLiveData

    /** Loads the order types again (the sheet's retry button). */
    fun load() = refresh()

    @AssistedFactory
    interface ViewModelFactory {
        fun create(cardType: String): OrderTypeViewModel
    }
}
