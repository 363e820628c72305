/*
 * Holds the screen state for one loan request. It loads loan conditions for the request's loan
 * type and derives an amount range and term options from them. It recalculates the payment
 * whenever the amount or term changes. Loan info loads through a switchMap over the init and
 * refresh streams, so a new trigger drops an unfinished load. Both the amount setter and
 * setLoanTerm update submitEnabled and push a (term, amount) pair into a relay, whose switchMap
 * keeps only the latest calculation.
 */
package app.di3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import garrezo.GarreZoRequest
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOrNull
import app.loan7.GarreZoPayment
import app.loan7.GarreZoInfo
import app.loans2.CalculateLoanPaymentsUseCase
import app.loans2.GetLoanConditions
import ui.loan.LoanTerm
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import com.jakewharton.rxrelay2.PublishRelay
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMainDelayError
import jy.subscribeOnIoObservable
import jy.subscribeToLiveData
import jy.subscribeWithCallbacks
import app.common.Tuple2
import app.common.tuple2
import app.validation.Validator
import java.math.BigDecimal

class GarreZoViewModel(
    private val loanRequest: GarreZoRequest,
    private val getGarreZoInfoUseCase: GetLoanConditions,
    private val calculateGarreZoPaymentUseCase: CalculateLoanPaymentsUseCase
) : BaseViewModel() {
    val loanType: String
        get() = loanRequest.loanType

    /**
     * Pairs of (term, amount) that start a payment calculation; it holds no initial value, so
     * nothing is calculated until recalculatePayment accepts a pair.
     */
    private val loanPaymentSubject = PublishRelay.create<Tuple2<Int, BigDecimal>>()

    /**
     * A MediatorLiveData observes loanInfo only while it has an active observer, so the range
     * stays null until the screen observes amountRangeData.
     */
    private val amountRange = MediatorLiveData<Validator>()
    val amountRangeData: LiveData<Validator>
        get() = amountRange
    private val loanInfo = MutableLiveData<ViewResult<GarreZoInfo>>()
    val loanInfoData: LiveData<ViewResult<GarreZoInfo>>
        get() = loanInfo

    private val loanPayment = MutableLiveData<ViewResult<GarreZoPayment>>()
    val loanPaymentData: LiveData<ViewResult<GarreZoPayment>>
        get() = loanPayment

    private val submitEnabled = MutableLiveData<Boolean>(false)
    val submitEnabledData: LiveData<Boolean>
        get() = submitEnabled
    private var loanTermOptions: List<LoanTerm> = listOf()
    private val selectedLoanTerms = MutableLiveData<List<LoanTerm>>()
    val selectedLoanTermsData: LiveData<List<LoanTerm>>
        get() = selectedLoanTerms

    val loanTermOptionsList: List<LoanTerm>
        get() = loanTermOptions
    private val loanTerm = MutableLiveData<Int>()
    val loanTermData: LiveData<Int>
        get() = loanTerm
    /**
     * Any assignment, even null or an unchanged value, re-evaluates submit state and asks for a
     * new payment.
     */
    var amount: BigDecimal? = null
        set(value) {
            field = value
            updateSubmitEnabled()
            recalculatePayment()
        }


    val currentLoanTerm: Int?
        get() = loanTerm.value

    val currentLoanInfo: GarreZoInfo?
        get() = loanInfo.value?.valueOrNull()

    fun isAmountInRange(): Boolean {
        // Returns false while no range has been published, for example before loan info arrives,
        // which also blocks submit and payment calculation.
        return amountRange.value?.validate(amount.toString()) ?: false
    }

    fun setLoanTerm(loanTerm: Int?) {
        // A null term keeps the previous selection, but submit state and payment are still
        // re-evaluated.
        loanTerm?.let {
            this.loanTerm.value = it
        }
        updateSubmitEnabled()
        recalculatePayment()
    }

    init {
        // Every loanInfo change rebuilds the range, including one whose valueOrNull is null, in
        // which case both bounds become zero.
        amountRange.addSource(loanInfo) {
            updateAmountRange()
        }
        addDisposable(
            Observable.merge(
                onInit(),
                onRefresh()
            ).switchMap {
                // The load runs on IO and is moved to main before the transformer, because the
                // transformer writes LiveData with setValue.
                getGarreZoInfoUseCase.getLoanConditions(loanRequest.loanType)
                    .toObservable()
                    .subscribeOnIoObservable()
                    .observeOnMainDelayError()
                    .compose(createLoanTermTransformer())
                    .mapCompleteToResource(loanInfo)
                    .catchIntoResource(loanInfo)
            }.subscribeWithCallbacks(loanInfo)
        )
        // The interest rate is read from loanInfo when each pair arrives, falling back to zero if
        // no info has loaded, and takeUntil ends a calculation once onStopRequested emits.
        addDisposable(
            loanPaymentSubject
                .switchMap { (loanTerm, amount) ->
                    calculateGarreZoPaymentUseCase.calculateLoanPayments(
                        amount,
                        loanInfo.value?.valueOrNull()?.interestRate ?: BigDecimal.ZERO,
                        loanTerm
                    ).toObservable()
                        .takeUntil(onStopRequested())
                        .subscribeOnIoObservable()
                        .observeOnMainDelayError()
                        .mapCompleteToResource(loanPayment)
                        .catchIntoResource(loanPayment)
                }
                .subscribeWithCallbacks(loanPayment)
        )
    }

    private fun recalculatePayment() {
        // Nothing is calculated or reset until a term has been chosen.
        loanTerm.value?.let {
            // With a range of 1000..5000 and an amount of 500, validation fails, so no calculation
            // runs and the payment is shown as zero.
            if (isAmountInRange()) {
                loanPaymentSubject.accept(
                    tuple2(
                        it,
                        amount ?: BigDecimal.ZERO
                    )
                )
            } else {
                showError()
                loanPayment.value = ViewResult.Success(
                    GarreZoPayment(
                        BigDecimal.ZERO
                    )
                )
            }
        }
    }

    /**
     * Publishes the amount range again, so the amount input re-checks the entered amount and shows
     * its range message.
     */
    private fun showError() {
        amountRange.value = amountRange.value
    }

    private fun updateAmountRange() {
        amountRange.value = Validator.NumberRangeValidator(
            loanInfo.value?.valueOrNull()?.minAmount ?: BigDecimal.ZERO,
            loanInfo.value?.valueOrNull()?.maxAmount ?: BigDecimal.ZERO
        )
    }

    private fun updateSubmitEnabled() {
        // Submit needs both an in-range amount and a chosen term.
        submitEnabled.value = isAmountInRange() && loanTerm.value != null
    }


    // Caches the loan term options and publishes the featured ones, passing the loan info through.
    private fun createLoanTermTransformer(): ObservableTransformer<GarreZoInfo, GarreZoInfo> {
        return ObservableTransformer { loanInfoObservable ->
            loanInfoObservable.map {
                // Rebuilt on every load, so a refresh replaces the previous options rather than
                // appending to them.
                loanTermOptions = it.loanTerms.map { loanTerm ->
                    LoanTerm(loanTerm.period, loanTerm.isFeatured)

                }
                // Only featured terms are published, so terms 12, 24 and 36 with only 24 featured
                // give [24].
                selectedLoanTerms.value = loanTermOptions.filter { it.isFeatured }
                it
            }
        }
    }

    fun buildLoanRequest(): GarreZoRequest {
        // Before loan info loads, the currency and director flag are null, and the term stays null
        // until one is set.
        return loanRequest.copy(
            amount = amount,
            ccy = loanInfo.value?.valueOrNull()?.ccy,
            term = loanTerm.value,
            isDirector = loanInfo.value?.valueOrNull()?.isUserDirector
        )
    }

    fun getSelectedLoanTerms(): List<LoanTerm> {
        // Returns an empty list until loan info has loaded.
        return selectedLoanTerms.value ?: listOf()
    }

    /**
     * Builds the view model from a request supplied at creation time.
     */
    interface Factory {
        fun create(loanRequest: GarreZoRequest): GarreZoViewModel
    }
}
