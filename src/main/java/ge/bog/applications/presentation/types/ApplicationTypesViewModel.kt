/*
 * Loads the list of application kinds and publishes each result as a ViewResult in LiveData. The
 * init block merges onInit() and onRefresh() into one trigger stream, and each emission starts a
 * new load. switchMap disposes any load still running, so only the latest trigger's result reaches
 * the LiveData. LoanInfoSource members are forwarded to loanInfoDelegate through interface
 * delegation.
 */
package ge.bog.applications.presentation.types

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.loan3.ApplicationKind
import app.usecase2.GetApplicationTypesWithFlagUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import loan.LoanInfoSource
import io.reactivex.Observable
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

class ApplicationTypesViewModel(
    getProductApplicationTypesUseCase: GetApplicationTypesWithFlagUseCase,
    private val loanInfoDelegate: LoanInfoSource
) : BaseViewModel(), LoanInfoSource by loanInfoDelegate {

    private val applicationTypesListLiveData = MutableLiveData<ViewResult<List<ApplicationKind>>>()

    init {
        bindDelegate(loanInfoDelegate)

        addDisposable(
            Observable
                .merge(
                    onInit(),
                    onRefresh()
                )
                .switchMap {
                    loadApplicationTypes(getProductApplicationTypesUseCase, this, it)
                }
                .subscribeWithCallbacks(applicationTypesListLiveData)
        )
    }

    /**
     * Builds one load: the use case runs on the IO scheduler and is observed on main, and both
     * helper operators write to the same LiveData that the outer subscription feeds.
     */
    private fun loadApplicationTypes(
        getProductApplicationTypesUseCase: GetApplicationTypesWithFlagUseCase,
        viewModel: ApplicationTypesViewModel,
        it: Int
    ) = getProductApplicationTypesUseCase.getApplicationTypesWithFlag()
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .mapCompleteToResource(viewModel.applicationTypesListLiveData)
        .catchIntoLiveData(viewModel.applicationTypesListLiveData)

    /**
     * Read-only view of the private MutableLiveData, so observers cannot post into it.
     */
    val applicationTypesLiveData: LiveData<ViewResult<List<ApplicationKind>>>
        get() = applicationTypesListLiveData

}
