/*
 * Loads the package list and tracks which package and price period the user has picked. Each init
 * or reload request fetches the packages on a background thread and writes loading, result or
 * error into packagesLiveData. A mediator turns every emission into card header models for the
 * selected period and selects the first package. Choosing a package or a period recomputes
 * hasNoActivePackageLiveData from the selected package's header for that period. So packages must
 * be loaded and a package selected before that flag can be computed.
 */
package ge.bog.packages.presentation.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.LazyOnce
import app.ui.ext.requireValue
import text.format.AmountFormatConfig
import text.format.TextFormatter
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import app.packages2.PackageHeaderModel
import app.packages2.toSelectedPeriodHeaderModel
import app.membership.ActivityStatus
import app.membership.PackageModel
import app.membership.PricePeriod
import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors
import jy.toOptionalSingle
import io.reactivex.Observable as Observable2
import io.reactivex.Single
import sca.usecase.GetSummaryUseCase
import sca.usecase.PeriodProvider
import sca.usecase.TypesUseCase

/**
 * activePackagePeriod only seeds the selected period, falling back to MD when it is null.
 * checkPackagesAvailability decides whether loading also checks the subscription summary.
 */
class PackagesViewModel(
    activePackagePeriod: PricePeriod?,
    private val checkPackagesAvailability: Boolean,
    private val getActivePackageInfoUseCase: GetSummaryUseCase,
    private val getPackagesUseCase: TypesUseCase,
    getPackagePeriodsUseCase: PeriodProvider,
) : BaseViewModel() {
    private val packagesLiveData: MutableLiveData<RequestResult<List<PackageModel>>> = MutableLiveData()
    private val hasNoActivePackageLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val periodsLiveData: MutableLiveData<List<PricePeriod>> = MutableLiveData()
    private val _selectedPackagePeriodLiveData: MutableLiveData<PricePeriod> = MutableLiveData(activePackagePeriod ?: PricePeriod.MD)
    private val selectedPackageLiveData: MutableLiveData<PackageModel> = MutableLiveData()
    private val packageListLiveData: MediatorLiveData<List<PackageHeaderModel>> = MediatorLiveData()
    private val amountFormatter: TextFormatter by lazy {
        AmountFormatConfig().apply {
            pattern = "###,##0.00"
        }
    }

    /**
     * The result is the index of the package with an active header, but only when that index is
     * above 0. If the active package is third, the result is 2. If it is first or not found (-1),
     * or packages are not loaded, the result is null.
     */
    private val selectedIndexLiveData = LazyOnce {
        val index = getPackages()?.indexOf(findActivePackage())
        if (index ?: 0 > 0) index else null
    }

    init {
        // Rebuild the cards and select the first package whenever packages are loaded
        packageListLiveData.addSource(packagesLiveData) {
            // This runs for every packagesLiveData value, including loading and error states. Then
            // getPackages() is null, the list value becomes null, and selectPackage(0) does
            // nothing because 0 > 0 is false.
            updatePackageList()
            selectPackage(0)
        }

        // Init and reload request codes are merged into one stream. Each code starts its own
        // fetch, and that fetch's loading and failure states go into packagesLiveData under that
        // code.
        Observable2.merge(onInit(), onReload()).flatMap { requestCode ->
            fetchPackagesAndPermissions()
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(packagesLiveData, requestCode)
                .catchIntoLiveData(packagesLiveData, requestCode)
                .pairWithRequestCode(requestCode)
        }.subscribeWithErrors(packagesLiveData).let(::addDisposable)

        // The periods are read once, synchronously, when the view model is built.
        periodsLiveData.value = getPackagePeriodsUseCase.getPeriods()
    }

    private fun fetchPackagesAndPermissions(): Single<List<PackageModel>> {
        return getPackagesUseCase.fetchTypes()
            .let {
                if (checkPackagesAvailability) {
                    // If the summary exists and canView is false, the Single fails with
                    // PackagesNotAvailableException. A missing summary, or canView of true or
                    // null, lets the packages through.
                    it.zipWith(getActivePackageInfoUseCase.fetchSummary().toOptionalSingle()) { packages, activePackageSubscription ->
                        if (activePackageSubscription.getOrNull()?.canView == false) {
                            throw PackagesNotAvailableException()
                        }
                        packages
                    }
                } else {
                    it
                }
            }
    }

    private fun updateActivePackageFlag() {
        // The flag is true only when a header for the selected period exists and its isDisabled is
        // false. A missing header or a null isDisabled gives false. requireSelectedPackage throws
        // if no package is selected yet.
        requireSelectedPackage().headers.find { it.price?.period == getSelectedPeriod() }.let { packageInfo ->
            hasNoActivePackageLiveData.value = packageInfo?.isDisabled?.not() ?: false
        }
    }

    /**
     * Get has no active package live data
     */
    fun getHasNoActivePackageLiveData(): LiveData<Boolean> = hasNoActivePackageLiveData

    /**
     * Get package list live data
     */
    fun getPackageListLiveData(): LiveData<List<PackageHeaderModel>> = packageListLiveData

    /**
     * Get periods live data
     */
    fun getPeriodsLiveData(): LiveData<List<PricePeriod>> = periodsLiveData

    /**
     * Get packages
     */
    fun getPackages(): List<PackageModel>? = packagesLiveData.value?.let { it.valueOr(null) }

    /**
     * get packages live data
     */
    fun getPackagesLiveData(): LiveData<RequestResult<List<PackageModel>>> = packagesLiveData

    /**
     * get selected package
     */
    fun requireSelectedPackage(): PackageModel = requireNotNull(selectedPackageLiveData.value)

    /**
     * get selected package live data
     */
    fun getSelectedPackageLiveData(): LiveData<PackageModel> = selectedPackageLiveData

    /**
     * get selected period
     */
    fun getSelectedPeriod(): PricePeriod = _selectedPackagePeriodLiveData.requireValue()

    /**
     * Get selected index
     */
    fun getSelectedIndex() = selectedIndexLiveData.value

    /**
     * Find the package that has an active header
     */
    fun findActivePackage() = getPackages()?.find { it.headers.any { headers -> headers.status == ActivityStatus.ACTIVE } }

    /**
     * Select package
     * Set [selectedPackageLiveData]
     */
    fun selectPackage(position: Int) {
        // Nothing happens if packages are not loaded or the position is past the end of the list.
        if ((getPackages().orEmpty()).size > position) {
            selectedPackageLiveData.value = getPackages()?.get(position)
            updateActivePackageFlag()
        }
    }

    /**
     * Select period
     * Set [_selectedPackagePeriodLiveData]
     */
    fun selectPeriod(packagePeriod: PricePeriod) {
        // The period is stored first so that the rebuilt cards and the flag both use the new
        // value. The flag is skipped when no package is selected, because requireSelectedPackage
        // would throw.
        _selectedPackagePeriodLiveData.value = packagePeriod
        updatePackageList()
        if (selectedPackageLiveData.value != null) updateActivePackageFlag()
    }

    /**
     * update package list
     */
    private fun updatePackageList() {
        // The list becomes null when packages are not loaded. Otherwise there is one header model
        // per package, priced for the selected period.
        packageListLiveData.value = getPackages()?.map {
            it.toSelectedPeriodHeaderModel(amountFormatter, getSelectedPeriod())
        }
    }

    /**
     * Creates the view model from the two values that vary per screen, the starting period and
     * whether availability is checked.
     */
    interface PackagesViewModelFactory {
        fun createViewModel(activePackagePeriod: PricePeriod?, checkPackagesAvailability: Boolean): PackagesViewModel
    }
}
