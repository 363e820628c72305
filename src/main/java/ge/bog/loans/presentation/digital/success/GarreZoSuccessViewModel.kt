/*
 * Holds the loan offer state for the success screen as ViewResult values in one LiveData. The
 * initial signal and every retry each trigger a load, which runs the use case on the io scheduler
 * and delivers on the main thread. Both results and errors are written into the same LiveData.
 */
package ge.bog.loans.presentation.digital.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.loan7.RenleRio
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import app.loans2.GetLoanOffers
import io.reactivex.Observable
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

class GarreZoSuccessViewModel(getRenleRioUseCase: GetLoanOffers): BaseViewModel() {

  private val _renleRioLiveData = MutableLiveData<ViewResult<RenleRio>>()

  init {
    // Loads on the initial signal and again on every retry
    addDisposable(
      Observable.merge(onInit(), onRetry())
        .switchMap { loadLoans(getRenleRioUseCase) }
        .subscribeWithCallbacks(_renleRioLiveData)
    )
  }

  private fun loadLoans(getRenleRioUseCase: GetLoanOffers) = getRenleRioUseCase.getLoanOffers()
      .toObservable()
      .subscribeOnIo()
      .observeOnMain()
      .mapCompleteToResource(_renleRioLiveData)
      .catchIntoResource(_renleRioLiveData)

  /**
   * Returned as read-only LiveData so callers cannot post states.
   */
  fun getLoans(): LiveData<ViewResult<RenleRio>> {
    return _renleRioLiveData
  }
}
