/*
 * Drives a loan application form: it loads currencies, banker info and, when no banker is
 * assigned, a city list, then loads districts and branches as the user picks a city and district.
 * Each request runs through an Rx subject or merged trigger with switchMap, so a newer request
 * replaces the one still running, and results land in LiveData. refreshSignal re-emits after every
 * place load so the screen can redraw, and an error on a dependent list clears the selection it
 * depended on. _isFormValidLiveData is recomputed whenever amount, currency, the form flag or the
 * branch changes, and submit only sends a request while it is true.
 */
package ge.bog.loans.presentation.application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import app.ui.ext.asMutableLiveData
import app.ui.ext.mapResult
import app.ui.ext.requireValue
import app.loan.LoanApplicationFormData
import loan.LoanInfoSource
import app.loan7.LoanApplicationRequest
import app.loan7.LoanBankerInfo
import app.loan7.LoanCurrency
import app.loan7.LoanPlace
import app.loan.place.PlaceType
import app.loans2.LoanListUseCase
import app.loans2.LoanOptionsUseCase
import app.loans2.LoanSummaryUseCase
import app.loans2.SubmitLoanApplicationUseCase
import app.model.operation.OperationResult
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
import app.common.Tuple2
import app.common.tuple

@Suppress("TooManyFunctions", "MagicNumber")
class LoanApplicationViewModel(
    private val getLoanCurrenciesUseCase: LoanListUseCase,
    private val getLoanBankerInfoUseCase: LoanSummaryUseCase,
    private val getLoanPointRoutesUseCase: LoanOptionsUseCase,
    private val createLoanApplicationUseCase: SubmitLoanApplicationUseCase,
    private val loanInfoDelegate: LoanInfoSource
) : BaseViewModel(), LoanInfoSource by loanInfoDelegate {

    private val formData = MutableLiveData<RequestResult<LoanApplicationFormData>>()
    private val amount = MutableLiveData<BigDecimal?>()
    private val currencyCode = MutableLiveData<String?>()
    private val formValid = MutableLiveData<Boolean?>()
    private var comment: String? = null
    /**
     * Derived from formData, so the city list follows the form load's result, including its
     * loading and error states, without a separate request.
     */
    private val cities: LiveData<RequestResult<List<LoanPlace>>> = formData.mapResult { it.cities }
    private val districtsAndBranches = MutableLiveData<RequestResult<DistrictsOrBranches>>()
    /**
     * districtsResult and branchesResult both come from one districtsAndBranches value, which is
     * split when a city's places arrive; branchesResult is also written directly by the branch
     * pipeline in loadBranches.
     */
    private val districtsResult: MutableLiveData<RequestResult<List<LoanPlace>>> =
        districtsAndBranches.map { it.map(DistrictsOrBranches::districts) }.asMutableLiveData()
    private val branchesResult: MutableLiveData<RequestResult<List<LoanPlace>>> =
        districtsAndBranches.map { it.map(DistrictsOrBranches::branches) }.asMutableLiveData()
    private val city = MutableLiveData<LoanPlace?>()
    private val district = MutableLiveData<LoanPlace?>()
    private val branch = MutableLiveData<LoanPlace?>()
    private val loadDistrictsSubject = PublishSubject.create<Long>()
    private val loadBranchesSubject = PublishSubject.create<Long>()
    /**
     * Starts with Unit so observers get a value before any load finishes.
     */
    private val refreshSignal = MediatorLiveData<Unit>().apply { value = Unit }
    /**
     * Starts as false so isFormValid's requireValue has a value before any field is set.
     */
    private val _isFormValidLiveData = MediatorLiveData<Boolean>().apply { value = false }

    private val _createLoanLiveData = MutableLiveData<ViewResult<OperationResult>>()
    private val _createLoanSubject = PublishSubject.create<LoanApplicationRequest>()

    init {
        bindDelegate(loanInfoDelegate)

        refreshSignal.run {
            // Each source routes through handleLoadResult, which tells it which selection to clear
            // if that load fails.
            addSource(cities) { onFormLoaded(it) }
            addSource(districtsResult) { onCityLoaded(it) }
            addSource(branchesResult) { onDistrictLoaded(it) }
        }

        _isFormValidLiveData.run {
            addSource(amount, ::onAmountChanged)
            addSource(currencyCode, ::onCurrencyChanged)
            addSource(formValid, ::onFormFieldChanged)
            addSource(branch, ::onBranchChanged)
        }

        // switchMap drops an unfinished form load when a new init or refresh trigger arrives.
        Observable.merge(onInit(), onRefresh())
            .switchMap(::fetchFormData)
            .let { addDisposable(subscribeWithErrors(it, formData)) }

        // Districts are keyed by city id; a new city id cancels the previous district request.
        loadDistrictsSubject.map(::toCityRequest)
            .switchMap(::loadDistricts)
            .let { addDisposable(subscribeWithErrors(it, districtsAndBranches)) }

        loadBranchesSubject.map(::toDistrictRequest)
            .switchMap(::loadBranches)
            .let { addDisposable(subscribeWithErrors(it, branchesResult)) }

        // Submissions also use switchMap, so a second submit while one is in flight replaces the
        // first request's observable.
        _createLoanSubject
            .switchMap(::createLoanApplication)
            .let { addDisposable(subscribeWithCallbacks(it, _createLoanLiveData)) }
    }

    /**
     * dependsOn names the selection whose list just failed; for example, a failed district load
     * for a city calls selectCity(null), which also clears district and branch. Success or
     * failure, refreshSignal then re-emits.
     */
    private fun handleLoadResult(result: RequestResult<List<LoanPlace>>, dependsOn: PlaceType?) {
        if (result is RequestResult.Error) {
            when (dependsOn) {
                PlaceType.CITY -> selectCity(null)
                PlaceType.DISTRICT -> selectDistrict(null)
                PlaceType.BRANCH -> selectBranch(null)
                null -> Unit
            }
        }
        refreshSignal.value = Unit
    }

    /**
     * Reads the last successful form result; while loading or after an error this yields null, so
     * updateFormValidity treats the user as having no banker.
     */
    private val bankerInfo: LoanBankerInfo? get() = formData.value?.valueOr(null)?.bankerInfo
    private val citiesList: List<LoanPlace> get() = cities.value?.valueOr(null).orEmpty()
    private val amountValue: BigDecimal? get() = amount.value
    private val branchValue: LoanPlace? get() = branch.value
    private val currencyCodeValue: String? get() = currencyCode.value
    private val formValidValue: Boolean? get() = formValid.value

    private fun onFormLoaded(result: RequestResult<List<LoanPlace>>) = handleLoadResult(result, null)
    private fun onCityLoaded(result: RequestResult<List<LoanPlace>>) = handleLoadResult(result, PlaceType.CITY)
    private fun onDistrictLoaded(result: RequestResult<List<LoanPlace>>) = handleLoadResult(result, PlaceType.DISTRICT)
    private fun onFormFieldChanged(ignored: Boolean?) = updateFormValidity()
    private fun onBranchChanged(ignored: LoanPlace?) = updateFormValidity()
    private fun onAmountChanged(ignored: BigDecimal?) = updateFormValidity()
    private fun onCurrencyChanged(ignored: String?) = updateFormValidity()

    /**
     * Example: amount 500, currency "USD", form flag true and a banker without hasBanker gives
     * false until a branch is selected, then true. Banker info is not a mediator source, so this
     * recomputes only on the four field changes.
     */
    private fun updateFormValidity() {
        val banker = bankerInfo
        // A branch is only required when no personal banker is assigned
        val valid = amountValue != null &&
                !currencyCodeValue.isNullOrEmpty() &&
                formValidValue == true &&
                (banker?.hasBanker == true || branchValue != null)
        _isFormValidLiveData.value = valid
    }

    private fun loadFormData(): Single<LoanApplicationFormData> {
        // Currencies and banker summary are fetched together and both must succeed; cities are
        // fetched only when no banker is assigned, otherwise the form keeps an empty city list.
        return Singles.zip(
            getLoanCurrenciesUseCase.fetchLoanList(),
            getLoanBankerInfoUseCase.fetchLoanSummary()
        ).flatMap { (currencies, bankerInfo) ->
            val formDataSingle = Single.just(
                LoanApplicationFormData(currencies = currencies, bankerInfo = bankerInfo, cities = emptyList())
            )
            if (!bankerInfo.hasBanker) {
                formDataSingle.zipWith(getLoanPointRoutesUseCase.fetchLoanOptions()) { data, cities ->
                    data.copy(cities = cities)
                }
            } else {
                formDataSingle
            }
        }
    }

    /**
     * The request code passed to loadingOnSubscribe, catchIntoLiveData and pairWithRequestCode
     * ties this load's states to the init or refresh trigger that started it.
     */
    private fun fetchFormData(requestCode: Int) =
        loadFormData()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(formData, requestCode)
            .catchIntoLiveData(formData, requestCode)
            .pairWithRequestCode(requestCode)

    /**
     * District and branch loads always use request code 0.
     */
    private fun toCityRequest(cityId: Long) = cityId tuple 0
    /**
     * The places for the city id are split so those whose parentId equals the city id become
     * districts and the rest become branches.
     */
    private fun loadDistricts(request: Tuple2<Long, Int>) = request.run {
        getLoanPointRoutesUseCase.fetchLoanOptions(first)
            .toObservable()
            .compose(DistrictsOrBranches.splitByParent(first))
            .takeUntil(onStopRequested())
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(districtsAndBranches, second)
            .catchIntoLiveData(districtsAndBranches, second)
            .pairWithRequestCode(second)
    }

    private fun toDistrictRequest(districtId: Long) = districtId tuple 0
    /**
     * Branches are requested with the district id as parent, and the whole list goes straight into
     * branchesResult without splitting.
     */
    private fun loadBranches(request: Tuple2<Long, Int>) = request.run {
        getLoanPointRoutesUseCase.fetchLoanOptions(first)
            .toObservable()
            .takeUntil(onStopRequested())
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(branchesResult, second)
            .catchIntoLiveData(branchesResult, second)
            .pairWithRequestCode(second)
    }

    /**
     * Results and failures are written into _createLoanLiveData as the screen's operation result.
     */
    private fun createLoanApplication(
        loanApplicationRequest: LoanApplicationRequest
    ) = createLoanApplicationUseCase.submitLoanApplication(loanApplicationRequest)
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .mapCompleteToResource(_createLoanLiveData)
        .catchIntoResource(_createLoanLiveData)

    fun setFormValid(isChecked: Boolean) {
        formValid.value = isChecked
    }

    /**
     * Submits the application when the form is valid.
     */
    fun submit() {
        // Values are copied into locals so the null checks smart-cast them. Branch may be null
        // when a banker makes it optional, and comment is sent as last set.
        val currency = currencyCodeValue
        val decimal = amountValue
        if (currency != null && decimal != null && isFormValid) {
            _createLoanSubject.onNext(LoanApplicationRequest(currency, decimal, comment, branchValue))
        }
    }

    val branches: List<LoanPlace> get() = branchesResult.value?.valueOr(null).orEmpty()
    val hasMultipleBranches: Boolean get() = branches.size > 1
    val hasMultipleCities: Boolean get() = citiesList.size > 1
    val hasMultipleDistricts: Boolean get() = districts.size > 1
    val refreshLiveData: LiveData<Unit> get() = refreshSignal
    val citiesLiveData: LiveData<RequestResult<List<LoanPlace>>> get() = cities
    val createLoanLiveData: LiveData<ViewResult<OperationResult>> get() = _createLoanLiveData
    val districts: List<LoanPlace> get() = districtsResult.value?.valueOr(null).orEmpty()
    /**
     * Non-null only when a banker is assigned, taken from the card description.
     */
    val bankerName get() = bankerInfo?.takeIf { it.hasBanker }?.loanInfoCard?.description
    val formDataLiveData: LiveData<RequestResult<LoanApplicationFormData>> get() = formData
    val selectedCityLiveData: LiveData<LoanPlace?> get() = city
    /**
     * requireValue is satisfied because _isFormValidLiveData starts as false.
     */
    val isFormValid: Boolean get() = _isFormValidLiveData.requireValue()
    val formValidLiveData: LiveData<Boolean> get() = _isFormValidLiveData
    val districtsLiveData: LiveData<RequestResult<List<LoanPlace>>> get() = districtsResult
    val branchesLiveData: LiveData<RequestResult<List<LoanPlace>>> get() = branchesResult
    val selectedDistrictLiveData: LiveData<LoanPlace?> get() = district
    val selectedBranchLiveData: LiveData<LoanPlace?> get() = branch

    fun selectBranch(branch: LoanPlace?) {
        this.branch.value = branch
    }

    /**
     * Picking the same city id again, or null when none is chosen, does nothing. Otherwise
     * district and branch are cleared first, and a null city stops before any load starts.
     */
    fun selectCity(city: LoanPlace?) {
        if (this.city.value?.id == city?.id) return

        this.city.value = city
        district.value = null
        branch.value = null
        val cityId = city?.id ?: return
        requestStop()
        loadDistrictsSubject.onNext(cityId)
    }

    fun setCurrency(currency: LoanCurrency) {
        currencyCode.value = currency.ccy
    }

    /**
     * Same id check as selectCity; clearing the district only resets the branch, because the elvis
     * return exits before onNext when the id is null.
     */
    fun selectDistrict(district: LoanPlace?) {
        if (this.district.value?.id == district?.id) return

        this.district.value = district
        branch.value = null
        loadBranchesSubject.onNext(district?.id ?: return)
    }

    fun setAmount(amount: BigDecimal?) {
        this.amount.value = amount
    }

    /**
     * comment is a plain field and does not affect form validity.
     */
    fun setComment(comment: String?) {
        this.comment = comment
    }

    @Suppress("SameParameterValue")
    private data class DistrictsOrBranches(
        val districts: List<LoanPlace>,
        val branches: List<LoanPlace>
    ) {
        companion object {
            // Places whose parent is the given id are districts, the rest are branches
            fun splitByParent(
                parentId: Long
            ): ObservableTransformer<List<LoanPlace>, DistrictsOrBranches> = ObservableTransformer { upstream ->
                upstream.map { places ->
                    val (districts, branches) = places.partition { place -> place.parentId == parentId }
                    DistrictsOrBranches(districts, branches)
                }
            }
        }
    }
}
