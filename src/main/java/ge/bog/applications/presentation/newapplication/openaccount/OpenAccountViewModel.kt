/*
 * Opens an account in the currency of the chosen product. requestOpenAccount pushes the currency
 * code into a subject, and switchMap turns it into a use-case call. A newer request replaces one
 * still running. The result and any error land in a single LiveData that the screen observes.
 */
package ge.bog.applications.presentation.newapplication.openaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.loan3.ApplicationCreateOperationResult
import app.account.currency.AccountCurrencyModel
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import jy.observeOnMain
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.usecase2.GetCurrencyRateUseCase

internal class OpenAccountViewModel(private val openAccountUseCase: GetCurrencyRateUseCase) : BaseViewModel() {

    private val openAccountSubject = PublishSubject.create<String>()
    private val _openAccountLiveData = MutableLiveData<ViewResult<ApplicationCreateOperationResult>>()

    private var selectedProduct: AccountCurrencyModel? = null

    init {
        // handle open account flow
        addDisposable(
            openAccountSubject
                .switchMap(::openAccountForCurrency)
                .subscribeWithCallbacks(_openAccountLiveData)
        )
    }

    /**
     * Runs the call for one currency and records completion and errors in the LiveData before the
     * result is emitted downstream.
     */
    private fun openAccountForCurrency(currency: String): ObservableSource<ApplicationCreateOperationResult> {
        return openAccountUseCase.getCurrencyRate(currency).toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(_openAccountLiveData)
            .catchIntoResource(_openAccountLiveData)
    }

    internal fun getOpenAccountLiveData(): LiveData<ViewResult<ApplicationCreateOperationResult>> = _openAccountLiveData

    internal fun getSelectedProduct(): AccountCurrencyModel? = selectedProduct

    internal fun requestOpenAccount() {
        // Does nothing when no product is selected or its currency is null.
        selectedProduct?.ccy?.let { openAccountSubject.onNext(it) }
    }

    /**
     * Only stores the product; no request is made until requestOpenAccount is called.
     */
    internal fun setSelectedProduct(selectedProduct: AccountCurrencyModel?) {
        this.selectedProduct = selectedProduct
    }
}
