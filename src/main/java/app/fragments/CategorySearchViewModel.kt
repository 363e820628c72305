/*
 * Runs a category search screen. If it is created with an empty search string, it loads top
 * categories on init and on refresh. Text passed to onSearchChanged is kept in a BehaviorSubject
 * that feeds a debounced search, and refresh() also feeds that search pipeline. Results, loading
 * and errors are written to private MutableLiveData tagged with request codes and exposed as
 * read-only LiveData. Loading comes from the delegated LoadingView, which init binds for payment
 * transfers, and all subscriptions are handed to addDisposable.
 */
package app.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payment.catalog.Category
import payment.catalog.SearchedCategory
import app.common.LiveDataMerger
import app.common.Tuple2
import app.common.tuple2
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import app.payment.TemplateDebtResult
import app.payment.TransferType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import jy.loadingOnSubscribe
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
import app.templates.delete.LoadingView
import app.templates.delete.TemplateDebtsStore
import usecase.ListUseCase
import usecase.SearchUseCase

/**
 * LoadingView calls are forwarded to transactionPermissionsDelegate, and loading is overridden
 * below to read that same delegate.
 */
internal class CategorySearchViewModel @AssistedInject constructor(
    @Assisted private val searchString: String,
    private val topCategoriesUseCase: ListUseCase,
    private val searchedCategoriesUseCase: SearchUseCase,
    private val transactionPermissionsDelegate: LoadingView,
    private val templatesWithDebtsEventPoster: TemplateDebtsStore
) : BaseViewModel(), LoadingView by transactionPermissionsDelegate {

    private val topCategoriesLiveData = MutableLiveData<RequestResult<List<Category.TopCategory>>>()
    private val searchedCategoriesLiveData = MutableLiveData<RequestResult<List<SearchedCategory>>>()
    private val templatesWithDebtsLiveData = MutableLiveData<ViewResult<List<TemplateDebtResult>>>()
    private val refreshSubject = PublishSubject.create<Unit>()
    /**
     * Holds the latest filter so that refreshes can read it with getValue(), which returns null
     * until onSearchChanged is first called.
     */
    private val searchRequestSubject = BehaviorSubject.create<String>()

    /**
     * valueOr(null) is applied to the current ViewResult and is skipped with a null result while
     * the LiveData holds nothing.
     */
    val templatesWithDebts: List<TemplateDebtResult>? get() = templatesWithDebtsLiveData.value?.valueOr(null)

    fun getTemplatesWithDebtsLiveData(): LiveData<ViewResult<List<TemplateDebtResult>>> = templatesWithDebtsLiveData

    /**
     * zipRequestResults is called on every access, pairing the top categories result with the
     * delegate's loading state.
     */
    val topCategoriesState: LiveData<RequestResult<Pair<List<Category.TopCategory>?, Boolean?>>>
        get() = LiveDataMerger.zipRequestResults(topCategoriesLiveData, loading)

    @AssistedFactory
    interface Factory {
        fun create(searchString: String): CategorySearchViewModel
    }

    init {
        bindDelegate(transactionPermissionsDelegate, listOf(TransferType.PAYMENT))

        // Top categories are only wired up when the screen opens without a preset search string.
        if (searchString.isEmpty()) {
            // switchMap drops an unfinished load when a newer init or refresh request code
            // arrives.
            Observable.merge(onInit(), onRefresh())
                .switchMap { loadTopCategories(it) }
                .subscribeWithErrors(topCategoriesLiveData)
                .let { addDisposable(it) }
        }

        // refreshes repeat the current search, typed input is debounced before searching
        onRefresh().filter { isSearchStringNotBlank(it) }
            .map { createSearchRequest(it) }
            .compose(
                DebounceUntilStopTransformer(
                    refreshSubject,
                    searchRequestSubject.map { toSearchRequest(it) },
                    500L
                ) { loadSearchedCategories(it) }
            )
            .subscribeWithErrors(searchedCategoriesLiveData)
            .let { addDisposable(it) }

        // Debt results flow into templatesWithDebtsLiveData, which the templatesWithDebts getter
        // reads.
        templatesWithDebtsEventPoster.getDebts().subscribeWithCallbacks(templatesWithDebtsLiveData)
            .let { addDisposable(it) }
    }

    /**
     * Fetches on IO and delivers on main, then passes requestCode to the loading, error and
     * pairing steps so each state records which trigger produced it.
     */
    private fun loadTopCategories(requestCode: Int): Observable<Pair<List<Category.TopCategory>, Int>> =
        topCategoriesUseCase.getList()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(topCategoriesLiveData, requestCode)
            .catchIntoLiveData(topCategoriesLiveData, requestCode)
            .pairWithRequestCode(requestCode)

    /**
     * requestCode is ignored, and only the latest search text is checked, so a null value before
     * any typing counts as blank.
     */
    private fun isSearchStringNotBlank(requestCode: Int) = !searchRequestSubject.getValue().isNullOrBlank()

    // a search repeated on refresh always uses request code 2
    private fun createSearchRequest(requestCode: Int) =
        tuple2(searchRequestSubject.getValue().orEmpty(), 2)

    /**
     * Typed searches are tagged with RC_SEARCH, so onSearchChanged("tax") becomes ("tax", 5),
     * while a refreshed search carries 2.
     */
    private fun toSearchRequest(request: String) =
        tuple2(request, RC_SEARCH)

    private fun loadSearchedCategories(request: Tuple2<String, Int>):
            Observable<Pair<List<SearchedCategory>, Int>> {
        // The filter goes to the use case, and the request code tags the loading, error and result
        // states.
        val (filter, requestCode) = request
        return searchedCategoriesUseCase.search(filter)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(searchedCategoriesLiveData, requestCode)
            .catchIntoLiveData(searchedCategoriesLiveData, requestCode)
            .pairWithRequestCode(requestCode)
    }

    override val loading: LiveData<ViewResult<Boolean>>
        get() = transactionPermissionsDelegate.loading

    fun getSearchedCategoriesLiveData(): LiveData<RequestResult<List<SearchedCategory>>> = searchedCategoriesLiveData

    /**
     * Each edit is emitted right away, and the debounce happens downstream in the search pipeline.
     */
    fun onSearchChanged(filter: String) {
        searchRequestSubject.onNext(filter)
    }

    override fun refresh() {
        // refreshSubject is given to DebounceUntilStopTransformer together with the typed-search
        // stream.
        refreshSubject.onNext(Unit)
    }

    companion object {
        private const val RC_SEARCH = 5
    }
}
