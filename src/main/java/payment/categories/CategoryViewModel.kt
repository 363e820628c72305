/*
 * Loads a category's child categories and services and publishes each request's loading, error and
 * success states through one LiveData, tagged with a request code. Initial loads, reloads and user
 * selections are merged into one stream of (request code, category) pairs, and switchMap drops any
 * request still running when a newer pair arrives. Loads with codes other than 10 and 11 go
 * through FlattenTransformer, which also fetches the first child's services and records that child
 * as the selected payment.
 */
package payment.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.tuple
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import payment.catalog.CategoriesAndServices
import payment.catalog.Category as Payment
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors
import usecase.ChildrenUseCase

internal class CategoryViewModel(
        private val category: Payment,
        private val getChildCategoriesUseCase: ChildrenUseCase,
) : BaseViewModel() {

    interface Factory {
        fun create(category: Payment): CategoryViewModel
    }

    @Transient
    private var selectedPayment: Payment? = null

    private val resultsLiveData = MutableLiveData<RequestResult<CategoriesAndServices>>()
    private val paymentSubject = PublishSubject.create<Payment>()

    init {
        // Example: after the user picks category B, a reload emits (11, B) instead of (its own
        // code, root category), so B is fetched again without FlattenTransformer. Before any
        // selection, a reload falls back to the root category with the reload's own code.
        val requestObservable = Observable.merge(
                onInit().map { requestCode -> requestCode tuple category },
                // After a reload the last selected payment is requested again instead of the root category
                onReload().map { requestCode -> selectedPayment?.let { REQUEST_SELECTED_CATEGORY tuple it } ?: (requestCode tuple category) },
                paymentSubject.map { category -> REQUEST_REFRESH_CATEGORY tuple category },
        ).switchMap { (requestCode, category) ->
            getChildCategoriesUseCase.getChildren(category.id, category.shouldFlattenChildren())
                    .compose { upstream: Single<CategoriesAndServices> ->
                        if (requestCode != REQUEST_REFRESH_CATEGORY && requestCode != REQUEST_SELECTED_CATEGORY) upstream.compose(FlattenTransformer()) else upstream
                    }
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .loadingOnSubscribe(resultsLiveData, requestCode)
                    .catchIntoLiveData(resultsLiveData, requestCode)
                    .pairWithRequestCode(requestCode)
        }

        addDisposable(subscribeWithErrors(requestObservable, resultsLiveData))
    }

    /**
     * Only child categories ask the use case for flattened children; every other Payment subtype
     * does not.
     */
    private fun Payment.shouldFlattenChildren(): Boolean = this is Payment.ChildCategory

    private inner class FlattenTransformer : SingleTransformer<CategoriesAndServices, CategoriesAndServices> {
        override fun apply(upstream: Single<CategoriesAndServices>): SingleSource<CategoriesAndServices> =
                upstream.flatMap { result ->
                    if (!result.flattened && result.getCategories2().isNotEmpty()) {
                        // Preload the services of the first child category
                        val firstChild = result.getCategories2().first()
                        // Flattening is forced for the first child, and only the services from its
                        // response are kept. If the parent result is already flattened or has no
                        // categories, it passes through unchanged.
                        getChildCategoriesUseCase.getChildren(firstChild.id, true)
                                .map { childCategories ->
                                    updateSelectedPayment(firstChild)
                                    // The parent's categories and flags stay as they are; only the
                                    // services list is replaced.
                                    result.copy(services = childCategories.getServices2())
                                }
                    } else Single.just(result)
                }
    }

    val results: LiveData<RequestResult<CategoriesAndServices>>
        get() = resultsLiveData

    private fun updateSelectedPayment(payment: Payment) {
        selectedPayment = payment
    }

    /**
     * The selection is stored so that a later reload targets it, then emitted with code 10, which
     * cancels any load still in flight.
     */
    fun selectPayment(payment: Payment) {
        updateSelectedPayment(payment)
        paymentSubject.onNext(payment)
    }

    companion object {
        /**
         * The fragment reads codes 10 and 11 to route states to the services section.
         */
        const val REQUEST_REFRESH_CATEGORY = 10
        const val REQUEST_SELECTED_CATEGORY = 11
    }
}
