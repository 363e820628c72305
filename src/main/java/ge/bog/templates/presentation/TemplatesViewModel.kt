/*
 * Loads three pieces of template screen state, namely transfer types, top payment categories and
 * templates with debts, each into its own ViewResult LiveData. Transfer types and categories get
 * fresh requests on every loadAll call. Debt fetches run through a stream that merges the local
 * trigger with the debts store's request stream. switchMap keeps only the newest debt fetch, and
 * the store's transformer is applied to each result. The store's debts are cleared along with the
 * view model.
 */
package ge.bog.templates.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import navigation.events.NavigationRouter
import io.reactivex.Observable
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.subscribeWithCallbacks
import jy.observeOnMain
import jy.subscribeOnIo
import com.jakewharton.rxrelay2.PublishRelay
import app.templates.delete.TemplateDebtsStore
import app.payment.PaymentTopCategory
import app.payment.TemplateDebtResult
import app.payment.TransferType
import app.debts.DebtTemplatesUseCase
import app.debts.GetDocumentTypesUseCase
import app.debts.GetTransferTypesUseCase

/**
 * TemplatesViewModel is responsible for managing template-related data and coordinating
 * streams of updates related to templates, debts, and payment categories.
 * It uses reactive streams and LiveData to handle asynchronous data fetching and UI updates.
 */
internal class TemplatesViewModel(
    private val getTransferTypesByTransferPermissions: GetTransferTypesUseCase,
    private val getPaymentTopCategoriesUseCase: GetDocumentTypesUseCase,
    private val checkTemplatesWithDebtsUseCase: DebtTemplatesUseCase,
    private val templatesWithDebtsEventPoster: TemplateDebtsStore,
    private val navigationController: NavigationRouter
) : BaseViewModel(), NavigationRouter by navigationController {

    private val transferTypesLiveData = MutableLiveData<ViewResult<List<TransferType>>>()
    private val templatesWithDebtsLiveData = MutableLiveData<ViewResult<List<TemplateDebtResult>>>()
    private val paymentsCategoriesLiveData = MutableLiveData<ViewResult<List<PaymentTopCategory>>>()

    // Helper fetchTrigger that bridges loadAll() calls to the debts flow.
    private val fetchTrigger = PublishRelay.create<Unit>()

    init {
        // Debts are fetched on explicit triggers and on requests from the debts store.
        val debtsPipeline = Observable.merge(
            fetchTrigger,
            templatesWithDebtsEventPoster.getDebtRequests()
        )
            .switchMap { fetchTemplatesWithDebts(it) }

        addDisposable(debtsPipeline.subscribeWithCallbacks(templatesWithDebtsLiveData))
        // The debts pipeline is subscribed first because fetchTrigger is a PublishRelay that drops
        // emissions with no subscriber, and this first trigger would otherwise be lost.
        loadAll()
    }

    /**
     * Nothing cancels an earlier transfer-type request when loadAll runs again, so overlapping
     * requests can both write into the same LiveData.
     */
    private fun loadTransferTypes() {
        getTransferTypesByTransferPermissions.getTransferTypes()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(transferTypesLiveData)
            .also {
                addDisposable(it.subscribeWithCallbacks(transferTypesLiveData))
            }
    }

    /**
     * This works the same way as loadTransferTypes, with the same lack of cancellation across
     * repeated loadAll calls.
     */
    private fun loadPaymentCategories() {
        getPaymentTopCategoriesUseCase.getDocumentTypes()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(paymentsCategoriesLiveData)
            .also {
                addDisposable(it.subscribeWithCallbacks(paymentsCategoriesLiveData))
            }
    }

    /**
     * The Unit argument only exists to match switchMap. Errors are routed into the debts LiveData
     * inside this inner stream, before switchMap receives them.
     */
    private fun fetchTemplatesWithDebts(unit: Unit): Observable<List<TemplateDebtResult>> =
        checkTemplatesWithDebtsUseCase.execute()
            .subscribeOnIo()
            .observeOnMain()
            .compose(templatesWithDebtsEventPoster.getDebtsTransformer())
            .mapCompleteToResource(templatesWithDebtsLiveData)
            .catchIntoResource(templatesWithDebtsLiveData)

    private fun triggerFetch() {
        fetchTrigger.accept(Unit)
    }

    /**
     * The three requests are started in this order but run independently, so their results can
     * arrive in any order.
     */
    fun loadAll() {
        loadTransferTypes()
        triggerFetch()
        loadPaymentCategories()
    }

    fun getTransferTypesLiveData(): LiveData<ViewResult<List<TransferType>>> =
        transferTypesLiveData

    fun getTemplatesWithDebtsLiveData(): LiveData<ViewResult<List<TemplateDebtResult>>> =
        templatesWithDebtsLiveData

    fun getPaymentCategoriesLiveData(): LiveData<ViewResult<List<PaymentTopCategory>>> =
        paymentsCategoriesLiveData

    /**
     * Returns null when nothing has been posted yet, or when valueOr falls back to null for the
     * current result.
     */
    fun getTemplatesWithDebts(): List<TemplateDebtResult>? =
        templatesWithDebtsLiveData.value?.valueOr(null)

    /**
     * This gives a three-way answer: null while transfer types are unknown, otherwise whether
     * PAYMENT is among them.
     */
    fun hasPaymentType(): Boolean? =
        transferTypesLiveData.value?.valueOr(null)?.contains(TransferType.PAYMENT)

    override fun onCleared() {
        super.onCleared()
        // Clear the store when the view model goes away
        templatesWithDebtsEventPoster.clearDebts()
    }
}
