/*
 * Exposes whether the user may make transfers of the given types as a ViewResult LiveData. The
 * check reruns on every init or refresh signal.
 */
package app.templates.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.debts.TransferPermissionCheckUseCase
import app.payment.TransferType
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner.DisposableBase
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class TransferPermissionViewModel(
    private val checkTransferPermissionsUseCase: TransferPermissionCheckUseCase
) : DisposableBase(), LoadingView {
    private val transferPermissionLiveData = MutableLiveData<ViewResult<Boolean>>()

    /**
     * Nothing is subscribed when args is not a List. switchMap drops a check that is still running
     * when a newer signal arrives, so only the latest result reaches the LiveData.
     */
    override fun setPagingCallbacksWithArgs(
        onInit: Observable<Int>,
        onRefresh: Observable<Int>,
        args: Any
    ) {
        (args as? List<TransferType>)?.let { types ->
            addDisposable(
                Observable.merge(onInit, onRefresh)
                    .switchMap { checkTransferPermissions(types, it) }
                    .subscribeWithCallbacks(transferPermissionLiveData)
            )
        }
    }

    /**
     * Read-only view of the same LiveData that the subscription writes to.
     */
    override val loading: LiveData<ViewResult<Boolean>> get() = transferPermissionLiveData

    /**
     * The Int signal value is ignored. The check runs on the IO scheduler and delivers on the main
     * thread, and both helpers also receive the LiveData.
     */
    private fun checkTransferPermissions(
        transferTypes: List<TransferType>,
        it: Int
    ): Observable<Boolean> =
        checkTransferPermissionsUseCase.hasPermission(transferTypes)
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .mapCompleteToResource(transferPermissionLiveData)
        .catchIntoResource(transferPermissionLiveData)
}
