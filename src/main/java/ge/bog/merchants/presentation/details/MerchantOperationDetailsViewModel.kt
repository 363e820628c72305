/*
 * Shows one merchant operation and loads its details as a ViewResult. The row passed at creation
 * is exposed unchanged through operation. Each signal from onInit or onRefresh runs loadDetails on
 * the io scheduler and posts loading, then the result or the error, to operationDetails on the
 * main thread. Because of switchMap, a newer signal discards a load that has not finished.
 */
package ge.bog.merchants.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ecommerce.model.OperationListItem
import app.ecommerce.model.toDetails
import app.query.GetTransactionUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Single
import jy.catchIntoResource
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeToLiveData

/**
 * Details of one merchant operation opened from the operations list. The row itself is the
 * header; an e-commerce payment's details are fetched by its payment id, a POS operation's come
 * from its row. Loads on creation and again on each refresh.
 */
class MerchantOperationDetailsViewModel @AssistedInject constructor(
    @Assisted operation: OperationListItem,
    private val getTransactionUseCase: GetTransactionUseCase,
) : BaseViewModel() {

    private val operationData = MutableLiveData(operation)
    val operation: LiveData<OperationListItem>
        get() = operationData

    private val operationDetailsData = MutableLiveData<ViewResult<OperationDetailsState>>()
    val operationDetails: LiveData<ViewResult<OperationDetailsState>>
        get() = operationDetailsData

    init {
        addDisposable(
            Observable.merge(onInit(), onRefresh())
                .switchMap {
                    // Uses the row passed to the constructor, so every reload fetches the same
                    // operation.
                    loadDetails(operation)
                        .toObservable()
                        .subscribeOnIo()
                        .observeOnMain()
                        .loadingOnSubscribe(operationDetailsData)
                        .catchIntoResource(operationDetailsData)
                }
                .subscribeToLiveData(operationDetailsData)
        )
    }

    /**
     * The when is an expression, so it must cover each kind of OperationListItem, and a new kind
     * needs its own branch here.
     */
    private fun loadDetails(operation: OperationListItem): Single<OperationDetailsState> =
        when (operation) {
            is OperationListItem.Ecommerce -> Single.defer {
                // The use case is called inside defer, so the call happens on subscription on the
                // io scheduler. A null paymentId throws inside defer, and that error goes into the
                // stream instead of out of init.
                getTransactionUseCase.getTransaction(requireNotNull(operation.paymentId) { "paymentId == null" })
            }.map(OperationDetailsState::EcommerceDetailsState)

            is OperationListItem.Pos -> Single.fromCallable {
                // fromCallable runs toDetails on subscription, and an exception from it becomes
                // the stream's error.
                OperationDetailsState.PosDetailsState(operation.toDetails())
            }
        }

    @AssistedFactory
    interface Factory {
        fun create(operation: OperationListItem): MerchantOperationDetailsViewModel
    }
}
