/*
 * Loads the details of one loan offer and publishes each result as a ViewResult on LiveData for
 * the activity. At construction, the onInit() and onRefresh() streams are merged, and each
 * emission triggers one call to the refresh use case for the stored loan key.
 */
package ge.bog.loans.presentation.loanofferdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOrNull
import app.loans2.RefreshLoanOfferDetailsUseCase
import app.loan7.LoanOfferDetails
import io.reactivex.Observable
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

internal class LoanOfferDetailsViewModel(
	private val loanKey: Long,
	validateAndGetLoanOfferDetailsUseCase: RefreshLoanOfferDetailsUseCase
) : BaseViewModel() {

	internal interface Factory {
		fun create(loanKey: Long): LoanOfferDetailsViewModel
	}

	private val loanOfferDetailsLiveData = MutableLiveData<ViewResult<LoanOfferDetails>>()
	val detailsLiveData: LiveData<ViewResult<LoanOfferDetails>> get() = loanOfferDetailsLiveData
	/**
	 * Derived from the latest LiveData value and never cached separately.
	 */
	val currentDetails: LoanOfferDetails? get() = loanOfferDetailsLiveData.value?.valueOrNull()

	init {
		val subscription = Observable.merge(
				onInit(),
				onRefresh()
		)
				.switchMap {
					loadDetails(validateAndGetLoanOfferDetailsUseCase)
				}
		// Registered with addDisposable so the subscription is tied to this view model.
		addDisposable(subscription.subscribeWithCallbacks(loanOfferDetailsLiveData))
	}

	/**
	 * The request runs on the IO scheduler and is observed on the main thread, and both result
	 * helpers write into the same LiveData.
	 */
	private fun loadDetails(validateAndGetLoanOfferDetailsUseCase: RefreshLoanOfferDetailsUseCase) =
			validateAndGetLoanOfferDetailsUseCase.refreshLoanOfferDetails(loanKey)
					.toObservable()
					.subscribeOnIo()
					.observeOnMain()
					.mapCompleteToResource(loanOfferDetailsLiveData)
					.catchIntoResource(loanOfferDetailsLiveData)
}
