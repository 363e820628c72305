/*
 * Loads the summaries of four product types in parallel and publishes the merged, filtered and
 * sorted list into productsState, with loading and errors reported under each request code. Init
 * and refresh events start a load through switchMap, so a newer event drops the previous load. The
 * loaded list is also read back: parseProductType only accepts a type that is present in it, and
 * selectProduct emits a tapped item's type through selectedProductType. Loan offer and navigation
 * members are forwarded to the constructor delegates.
 */
package ge.bog.products.presentation.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.isLoaded
import ge.bog.shared.valueOrNull
import loan.LoanOffersSource
import account.model.ProductSummary
import navigation.events.NavigationRouter
import io.reactivex.Observable
import io.reactivex.Single
import jy.loadingOnSubscribe
import jy.catchIntoLiveData
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors
import payments.debitcards.usecases.GetProductsByTypeUseCase

/**
 * All products screen. Loan offer state is delegated to [LoanOffersSource] and navigation to [NavigationRouter].
 */
@Suppress("UNCHECKED_CAST")
class ProductsViewModel(
    getProductSummaryUseCase: GetProductsByTypeUseCase,
    private val loanOfferDelegate: LoanOffersSource,
    private val navigationController: NavigationRouter
) : BaseViewModel(), LoanOffersSource by loanOfferDelegate, NavigationRouter by navigationController {

    private val productsState = MutableLiveData<RequestResult<List<ProductSummary>>>()
    private val selectedProductType = SingleLiveEvent<ProductSummary.ProductType>()

    /**
     * Turns a failure into a (null, error) pair, so one failing product type cannot fail the whole
     * zip in loadSummaries.
     */
    private fun Single<ProductSummary>.withErrorPairs(): Single<Pair<ProductSummary?, Throwable?>> =
        this.map { summary -> Pair<ProductSummary?, Throwable?>(summary, null) }
            .onErrorReturn { error -> Pair<ProductSummary?, Throwable?>(null, error) }

    private fun collectSummaries(vararg summaries: Pair<ProductSummary?, Throwable?>): List<ProductSummary> {
        // Fails only when all four lookups failed, rethrowing the first error. Otherwise failed
        // types are dropped, summaries with cardCount 0 are removed, and the rest are sorted by
        // type. For example, if ACCOUNTS fails and LOANS has cardCount 0, only AGREEMENTS and
        // DEPOSIT_CERTIFICATE remain.
        if (summaries.all { it.second != null })
            throw checkNotNull(summaries.firstOrNull { it.second != null }?.second)
        else
            return summaries.mapNotNull { (summary, _) -> summary }.filter { it.cardCount != 0 }.sortedWith(SummaryComparator())
    }

    private fun currentSummaries(): List<ProductSummary>? = productsState.getValue()?.valueOrNull()

    private fun hasItemsOfType(itemType: ProductSummary.ProductType?): Boolean {
        val currentSummaries = currentSummaries()
        if (currentSummaries.isNullOrEmpty()) {
            return false
        }
        return currentSummaries.any { it.type == itemType }
    }

    fun getSelectedProductType(): LiveData<ProductSummary.ProductType> = selectedProductType

    fun parseProductType(productType: String?): ProductSummary.ProductType? {
        // The key "deposits" selects AGREEMENTS; unknown keys and null give null.
        val type = when (productType) {
            "loans" -> ProductSummary.ProductType.LOANS
            "deposits" -> ProductSummary.ProductType.AGREEMENTS
            "depositCertificates" -> ProductSummary.ProductType.DEPOSIT_CERTIFICATE
            "accounts" -> ProductSummary.ProductType.ACCOUNTS
            else -> null
        }
        // The result is null until products are loaded, or when the loaded list has no item of
        // that type.
        return if (hasItemsOfType(type)) type else null
    }

    fun getProductsState() = productsState as LiveData<RequestResult<List<ProductSummary>>>

    fun hasLoadedProducts() = productsState.getValue().isLoaded()

    init {
        bindDelegate(loanOfferDelegate)

        // onInit and onRefresh emit the request code that loadSummaries passes to the loading,
        // error and result steps.
        Observable.merge(
            onInit(),
            onRefresh()
        )
            .switchMap { loadSummaries(getProductSummaryUseCase, it) }
            .subscribeWithErrors(productsState)
            .autoDispose()
    }

    fun selectProduct(item: ProductSummary) {
        selectedProductType.setValue(item.type)
    }

    private fun loadSummaries(
        getProductSummaryUseCase: GetProductsByTypeUseCase,
        requestCode: Int
    ) =
        Single.zip(
            getProductSummaryUseCase(ProductSummary.ProductType.ACCOUNTS).withErrorPairs(),
            getProductSummaryUseCase(ProductSummary.ProductType.AGREEMENTS).withErrorPairs(),
            getProductSummaryUseCase(ProductSummary.ProductType.LOANS).withErrorPairs(),
            getProductSummaryUseCase(ProductSummary.ProductType.DEPOSIT_CERTIFICATE).withErrorPairs(),
            ::collectSummaries
        ).toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(productsState, requestCode)
            .catchIntoLiveData(productsState, requestCode)
            .pairWithRequestCode(requestCode)

    private class SummaryComparator : Comparator<ProductSummary> {
        override fun compare(o1: ProductSummary?, o2: ProductSummary?): Int {
            // Enums compare by declaration order, so the list follows the order in which
            // ProductType declares its values; a null type sorts first.
            return compareValues(o1?.type, o2?.type)
        }
    }

    companion object
}
