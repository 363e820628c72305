/*
 * Loads the option list for one filter picker. loadFilterList maps a FilterListType to one of
 * seven injected providers and invokes it. The result is reported through filterListLiveData as a
 * ViewResult. The work runs on an IO scheduler and is observed on the main thread. Each
 * subscription is registered with addDisposable so the base view model can dispose it.
 */
package ge.bog.signing.presentation.filter.actionsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.signing4.FilterListType
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import app.signing.PaymentRecipient
import jy.observeOnMain
import jy.mapCompleteToResource
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.signing2.DocumentListProvider
import app.signing2.GetArchivedDocumentsUseCase
import app.signing2.GetCompletedDocumentsUseCase
import app.signing2.GetDraftDocumentsUseCase
import app.signing2.GetExpiredDocumentsUseCase
import app.signing2.GetPendingDocumentsUseCase
import app.signing2.GetRejectedDocumentsUseCase
import app.signing2.GetSignersUseCase

class SigningFilterActionSheetViewModel(
    private val getTransfersFilterAccountsUseCase: GetExpiredDocumentsUseCase,
    private val getTransfersFilterPaymentTypesUseCase: GetRejectedDocumentsUseCase,
    private val getPaymentsFilterAccountsUseCase: GetDraftDocumentsUseCase,
    private val getPaymentsFilterProvidersUseCase: GetCompletedDocumentsUseCase,
    private val getBelviVexPaymentsUseCase: GetArchivedDocumentsUseCase,
    private val getApplicationTypesUseCase: GetPendingDocumentsUseCase,
    private val getApplicationCreatorsUseCase: GetSignersUseCase,
) : BaseViewModel() {

    /**
     * One LiveData serves every filter type, so it reflects whichever loads have reported into it,
     * regardless of type.
     */
    private val _filterListLiveData = MutableLiveData<ViewResult<List<PaymentRecipient>>>()
    val filterListLiveData: LiveData<ViewResult<List<PaymentRecipient>>> get() = _filterListLiveData

    fun loadFilterList(filterListType: FilterListType) {
        // As a when expression over the enum, this must stay exhaustive. Adding a FilterListType
        // value fails to compile until a branch is added here. For example, APPLICATION_CREATOR
        // resolves to the GetSignersUseCase instance.
        val filterListUseCase: DocumentListProvider = when (filterListType) {
            FilterListType.TRANSFERS_ACCOUNT -> getTransfersFilterAccountsUseCase
            FilterListType.TRANSFERS_PAYMENT_TYPE -> getTransfersFilterPaymentTypesUseCase
            FilterListType.PAYMENTS_ACCOUNT -> getPaymentsFilterAccountsUseCase
            FilterListType.PAYMENTS_PROVIDER -> getPaymentsFilterProvidersUseCase
            FilterListType.BULK_PAYMENT_TYPE -> getBelviVexPaymentsUseCase
            FilterListType.APPLICATION_TYPE -> getApplicationTypesUseCase
            FilterListType.APPLICATION_CREATOR -> getApplicationCreatorsUseCase
        }
        // The provider is called through its invoke operator. Both jy helpers receive
        // _filterListLiveData, so this chain's outcome is reported there.
        addDisposable(
            filterListUseCase().toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(_filterListLiveData)
                .subscribeWithCallbacks(_filterListLiveData)
        )
    }
}
