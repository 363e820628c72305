/*
 * A view model for a package checkout screen that holds the chosen price period, a header summary
 * for the package and the result of a statistics request for the package's account. Init events,
 * reload events and period changes are merged into one stream. The stream is switch-mapped into
 * validateAndLoad, whose result, error and loading states all land in resultLiveData.
 * setPackagePeriod stores the new period, rebuilds the summary and then fires a refresh, so the
 * next request reads the new period.
 */
package ge.bog.packages.presentation.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.membership.CreatePackageValidationResult
import app.membership.PricePeriod

import app.packages2.PackageHeaderModel
import app.packages2.toSelectedPeriodHeaderModel

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr

import java.util.Date

import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.subscribeWithErrors
import jy.observeOnMain
import jy.subscribeOnIo

import io.reactivex.Observable

import io.reactivex.subjects.PublishSubject

import sca.usecase.PeriodProvider
import sca.usecase.StatisticsUseCase

import text.format.AmountFormatConfig
import text.format.TextFormatter

class PackageCreationViewModel @AssistedInject constructor(
    @Assisted val input: Input,
    private val validatePackageCreationUseCase: StatisticsUseCase,
    getPackagePeriodsUseCase: PeriodProvider
) : BaseViewModel() {

    /**
     * Emits once per period change and feeds the merged loading stream in init.
     */
    private val refreshSubject = PublishSubject.create<Unit>()

    private val resultLiveData = MutableLiveData<RequestResult<CreatePackageValidationResult>>()
    private val packagePeriodsLiveData = MutableLiveData<List<PricePeriod>>()
    private val selectedPeriodLiveData = MutableLiveData<PricePeriod>(input.selectedPeriod)
    private val summaryLiveData = MediatorLiveData<PackageHeaderModel>()
    /**
     * Built lazily on first summary; the pattern groups thousands and keeps two decimals, so
     * 1234.5 shows as 1,234.50.
     */
    private val amountFormatter: TextFormatter by lazy {
        AmountFormatConfig()
        .apply { setPattern("###,##0.00") }
    }

    init {

        // Request codes travel with each result and loading state so observers can tell which
        // trigger produced them; init and reload share the same code.
        val firstRequest = 1
        val secondRequest = 1
        val updateRequest = 101

        val periodLoading = Observable.merge(
            onInit().map { firstRequest },
            onReload().map { secondRequest },
            refreshSubject.map { updateRequest }
        )

        // switchMap drops the pending request when a newer trigger arrives, so only the latest
        // period's result reaches resultLiveData.
        addDisposable(
            periodLoading
            .switchMap(::validateAndLoad)
            .subscribeWithErrors(
                resultLiveData
            )
        )

        packagePeriodsLiveData.setValue(
            getPackagePeriodsUseCase.getPeriods()
        )
        selectedPeriodLiveData.setValue(
            input.selectedPeriod
        )

        // The summary reads selectedPeriod, so it is built only after the period value is set.
        updateSummary()
    }

    val result: LiveData<RequestResult<CreatePackageValidationResult>>
        get() = resultLiveData
    val summary: LiveData<PackageHeaderModel>
        get() = summaryLiveData
    val packagePeriods: LiveData<List<PricePeriod>>
        get() = packagePeriodsLiveData
    /**
     * Falls back to MD when the LiveData holds no value.
     */
    val selectedPeriod: PricePeriod
        get() = selectedPeriodLiveData.getValue() ?: PricePeriod.MD
    /**
     * Null before any result and whenever valueOr yields null, which covers the non-success
     * states.
     */
    val creationDate: Date?
        get() = resultLiveData.getValue()
            ?.valueOr(null)
            ?.startDate

    /**
     * An empty string stands in when the package has no name; the request is still sent with it.
     */
    private val accountNumber
        get() = input.packageModel.name ?: ""

    private fun updateSummary() {
        summaryLiveData.setValue(input
            .packageModel
            .toSelectedPeriodHeaderModel(amountFormatter, selectedPeriod)
        )
    }

    /**
     * Fetches on the IO scheduler and delivers on main; failures and loading start are written
     * into resultLiveData under the given request code instead of ending the merged stream.
     */
    private fun validateAndLoad(requestCode: Int) = validatePackageCreationUseCase
        .fetchStatistics(accountNumber, selectedPeriod)
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .catchIntoLiveData(resultLiveData, requestCode)
        .loadingOnSubscribe(resultLiveData, requestCode)
        .pairWithRequestCode(requestCode)

    /**
     * The order matters here: the refresh triggers a request that reads selectedPeriod, so the
     * value must be set first.
     */
    fun setPackagePeriod(packagePeriod: PricePeriod) {
        selectedPeriodLiveData.setValue(packagePeriod)
        updateSummary()
        requestRefresh()
    }

    private fun requestRefresh() {
        refreshSubject.onNext(Unit)
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(input: Input): PackageCreationViewModel
    }

    companion object
}
