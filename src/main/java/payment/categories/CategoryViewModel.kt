package payment.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.tuple2
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import payment.catalog.CategoriesAndServices
import payment.catalog.Payment
import r40.b0_2
import r40.c0_2
import r40.o
import r40.w_2
import r50.b_2
import rxutil.catchIntoLiveData
import rxutil.loadingOnSubscribe
import rxutil.observeOnMain
import rxutil.pairWithRequestCode
import rxutil.subscribeOnIo
import rxutil.subscribeWithErrors
import usecase.ChildrenUseCase

/**
 * Loads the children of a payment category and, for a first or reloaded load, also the services of
 * its first child, publishing every result tagged with its request code.
 */
class CategoryViewModel(
        private val category: Payment,
        private val getChildCategoriesUseCase: ChildrenUseCase,
) : BaseViewModel() {

    interface Factory {
        fun create(category: Payment): CategoryViewModel
    }

    /**
     * Remembered so that a reload repeats the last category the user or the first-child preload
     * chose, not the root.
     */
    @Transient
    private var selectedPayment: Payment? = null

    private val resultsLiveData = MutableLiveData<RequestResult<CategoriesAndServices>>()
    private val paymentSubject = b_2.F0<Payment>()

    init {
        val requestObservable = o.T(
                onInit.R { requestCode -> requestCode tuple2 category },
                // After a reload the last selected payment is requested again instead of the root category
                onReload.R { requestCode -> selectedPayment?.let { REQUEST_SELECTED_CATEGORY tuple2 it } ?: (requestCode tuple2 category) },
                paymentSubject.R { category -> REQUEST_REFRESH_CATEGORY tuple2 category },
        ).o0 { (requestCode, category) ->
            getChildCategoriesUseCase.getChildren(category.id, category.shouldFlattenChildren())
                    .f { upstream: w_2<CategoriesAndServices> ->
                        if (requestCode != REQUEST_REFRESH_CATEGORY && requestCode != REQUEST_SELECTED_CATEGORY) upstream.f(FlattenTransformer()) else upstream
                    }
                    .J()
                    .subscribeOnIo()
                    .observeOnMain()
                    .loadingOnSubscribe(resultsLiveData, requestCode)
                    .catchIntoLiveData(resultsLiveData, requestCode)
                    .pairWithRequestCode(requestCode)
        }

        addDisposable(subscribeWithErrors(requestObservable, resultsLiveData))
    }

    private fun Payment.shouldFlattenChildren(): Boolean = this is Payment.ChildCategory

    private inner class FlattenTransformer : c0_2<CategoriesAndServices, CategoriesAndServices> {
        override fun a(upstream: w_2<CategoriesAndServices>): b0_2<CategoriesAndServices> =
                upstream.o { result ->
                    if (!result.isFlattened && result.categories.isNotEmpty()) {
                        // Preload the services of the first child category
                        val firstChild = result.categories.first()
                        getChildCategoriesUseCase.getChildren(firstChild.id, true)
                                .w { childCategories ->
                                    updateSelectedPayment(firstChild)
                                    // The categories from the first request are kept; only the
                                    // services are taken from the first child.
                                    result.copy(services = childCategories.services)
                                }
                    } else w_2.u(result)
                }
    }

    val results: LiveData<RequestResult<CategoriesAndServices>>
        get() = resultsLiveData

    private fun updateSelectedPayment(payment: Payment) {
        selectedPayment = payment
    }

    fun selectPayment(payment: Payment) {
        updateSelectedPayment(payment)
        // Stored before emitting so a reload started after a failed selection retries that same
        // category.
        paymentSubject.f(payment)
    }

    companion object {
        const val REQUEST_REFRESH_CATEGORY = 10
        const val REQUEST_SELECTED_CATEGORY = 11
    }
}
