/*
 * Drives the loans landing screen by loading a lead-permission flag and a RenleRio result into
 * ViewResult LiveData on init and refresh events, and by deriving section flags from them. Loan
 * info and loan offers come from two delegates that are bound to this ViewModel and exposed
 * through interface delegation. A MediatorLiveData reruns refreshVisibility whenever any of those
 * four sources changes, and that method turns the offers and content flags into one overall
 * visibility value. Each loading stream uses switchMap, so a new trigger drops the request that is
 * still running.
 */
package ge.bog.loans.presentation.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.model.application.ApplicationType
import app.applicationtypes.ApplicationTypeChecker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.failed
import ge.bog.shared.isLoading
import ge.bog.shared.valueOrNull
import loan.LoanInfoSource
import loan.LoanOffersSource
import ui.loan.LoanStatusUpdates
import app.loan7.GarreZo
import app.loan7.RenleRio
import app.loans2.GetLoanOffers
import io.reactivex.Observable
import io.reactivex.Single
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

/**
 * ViewModel for Loans landing page
 */
class LoansLandingViewModel @AssistedInject constructor(
    @Assisted hasLoanLeadPermission: Boolean?,
    private val checkAllowedApplicationTypeUseCase: ApplicationTypeChecker,
    private val getRenleRioUseCase: GetLoanOffers,
    loanInfoDelegate: LoanInfoSource,
    loanOfferDelegate: LoanOffersSource,
    renleRioEventPoster: LoanStatusUpdates
) : BaseViewModel(),
    LoanInfoSource by loanInfoDelegate,
    LoanOffersSource by loanOfferDelegate {

    /**
     * Its approvedLoans, newLoans and pendingLoans feed loanItems, offerItems and bannerItems,
     * which fall back to empty lists whenever valueOrNull gives null.
     */
    private val _renleRioLiveData = MutableLiveData<ViewResult<RenleRio>>()
    // This may be used to hide various sections when error happens
    private val isContentVisibleLiveData = MutableLiveData(true)
    /**
     * Only updateOffersVisibility writes this, and it starts true, so isOffersVisible reports true
     * until the first refresh.
     */
    private val showLoanOffersLiveData = MutableLiveData(true)
    /**
     * MediatorLiveData calls its sources only while it has an active observer, so until then this
     * and the two flags above keep their initial values.
     */
    private val visibilityLiveData = MediatorLiveData<Boolean>()

    val renleRioData: LiveData<ViewResult<RenleRio>>
        get() = _renleRioLiveData

    val isContentVisible: Boolean
        get() = isContentVisibleLiveData.value == true

    private val _hasLoanLeadPermissionLiveData = MutableLiveData<ViewResult<Boolean>>()
    /**
     * Reads false while the permission result is unset or yields no value.
     */
    val hasLeadPermission: Boolean
        get() = _hasLoanLeadPermissionLiveData.value?.valueOrNull() ?: false

    val visibility: LiveData<Boolean>
        get() = visibilityLiveData

    val isOffersVisible: Boolean
        get() = showLoanOffersLiveData.value == true

    /**
     * Whether digital loans or the lead permission are still loading
     */
    val hasAnyData: Boolean
        get() = _renleRioLiveData.value?.isLoading == true ||
            _hasLoanLeadPermissionLiveData.value?.isLoading == true

    /**
     * Active loans
     */
    private val loanItems: List<GarreZo>
        get() = _renleRioLiveData.value?.valueOrNull()?.approvedLoans ?: emptyList()

    /**
     * Offers
     */
    private val offerItems: List<GarreZo>
        get() = _renleRioLiveData.value?.valueOrNull()?.newLoans ?: emptyList()

    /**
     * Pending loans
     */
    private val bannerItems: List<GarreZo>
        get() = _renleRioLiveData.value?.valueOrNull()?.pendingLoans ?: emptyList()

    init {
        // The overall flag starts hidden until some source triggers refreshVisibility.
        visibilityLiveData.value = false

        // Bind the loan info and loan offer delegates to this ViewModel
        bindDelegate(loanInfoDelegate)
        bindDelegate(loanOfferDelegate)

        // Check lead permission
        addDisposable(
            Observable.merge(
                onInit(),
                onRefresh()
            ).switchMap {
                // A permission passed through the factory skips the use case, and every init or
                // refresh emits that same value again.
                if (hasLoanLeadPermission != null) {
                    Single.just(hasLoanLeadPermission)
                } else {
                    checkAllowedApplicationTypeUseCase.observeApplicationType(ApplicationType.REGISTER_LOAN)
                }.toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(_hasLoanLeadPermissionLiveData)
                    .catchIntoResource(_hasLoanLeadPermissionLiveData)
            }
                .subscribeWithCallbacks(_hasLoanLeadPermissionLiveData)
        )

        // Retrieve digital loans at start and refresh events
        addDisposable(
            Observable.merge(
                onInit(),
                onRefresh(),
                renleRioEventPoster.observeStatusUpdates()
            ).switchMap {
                // Status updates from renleRioEventPoster also reload the offers, and switchMap
                // disposes the running request so an older result cannot overwrite a newer one.
                getRenleRioUseCase.getLoanOffers()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(_renleRioLiveData)
                    .catchIntoResource(_renleRioLiveData)
            }.subscribeWithCallbacks(_renleRioLiveData)
        )

        // Refresh visibility
        visibilityLiveData.addSource(getLoanInfo()) { refreshVisibility() }
        // Each change to any of the four sources recomputes all visibility flags.
        visibilityLiveData.addSource(getLoanOffers()) { refreshVisibility() }
        visibilityLiveData.addSource(_renleRioLiveData) { refreshVisibility() }
        visibilityLiveData.addSource(_hasLoanLeadPermissionLiveData) { refreshVisibility() }
    }

    /**
     * A null loan-info value makes the first clause false: with no info yet, offers finished with
     * an empty list and no approved loans, the content is hidden.
     */
    private fun updateContentVisibility() {
        // Content is visible if: info is loaded and not failed, or offers are in progress, or offers or loans are not empty
        val isVisible = getLoanInfo().value?.failed == false ||
            getLoanOffers().value?.isLoading == true ||
            getLoanOffers().value?.valueOrNull().orEmpty().isNotEmpty() ||
            loanItems.isNotEmpty()

        isContentVisibleLiveData.value = isVisible
    }

    /**
     * Example: no permission, info failed, no new loans, but pendingLoans non-empty gives content
     * false and offers false, yet bannerItems keeps the page visible.
     */
    private fun refreshVisibility() {
        // The two updates must run first, because the expression below reads the flags they write,
        // and reversing the order would use the previous refresh's values.
        updateOffersVisibility()
        updateContentVisibility()
        visibilityLiveData.value = isContentVisibleLiveData.value == true ||
            showLoanOffersLiveData.value == true ||
            bannerItems.isNotEmpty()
    }

    private fun updateOffersVisibility() {
        // Lead permission alone shows the offers section even with no newLoans, and it also stays
        // shown while the RenleRio result is loading.
        showLoanOffersLiveData.value = hasLeadPermission || _renleRioLiveData.value?.isLoading == true || offerItems.isNotEmpty()
    }

    /**
     * Factory to create this ViewModel with constructor injection
     */
    @AssistedFactory
    interface Factory {

        /**
         * Creates landing ViewModel
         */
        fun create(hasLoanLeadPermission: Boolean?): LoansLandingViewModel
    }
}
