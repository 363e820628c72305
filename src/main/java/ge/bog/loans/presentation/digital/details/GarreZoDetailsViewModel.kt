/*
 * Loads the details for one loan type and publishes them as ViewResult LiveData for the details
 * screen. The init pipeline merges the streams returned by onInit and onRetry. switchMap drops any
 * request still in flight when a new trigger arrives. Each request subscribes on IO, is observed
 * on main, and reports its outcome into the same LiveData. The subscription is registered with
 * addDisposable.
 */
package ge.bog.loans.presentation.digital.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.loan7.GarreZoDetails
import app.loans2.GetLoanTypeDetails
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import jy.catchIntoResource
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * loanType is supplied at runtime through Factory.create and stays public because the activity
 * reads it for navigation and analytics.
 */
class GarreZoDetailsViewModel @AssistedInject constructor(
  @Assisted val loanType: String,
  private val getGarreZoDetailsUseCase: GetLoanTypeDetails
) : BaseViewModel() {
  private val garreZoDetailsLiveData = MutableLiveData<ViewResult<GarreZoDetails>>()
  val state: LiveData<ViewResult<GarreZoDetails>> get() = garreZoDetailsLiveData

  init {
    Observable.merge(onInit(), onRetry())
      .switchMap(::loadDetails)
      .subscribeWithCallbacks(garreZoDetailsLiveData)
      .also(::addDisposable)
  }

  /**
   * The tick value is unused, so every trigger repeats the same request for loanType.
   */
  private fun loadDetails(
    tick: Int
  ): ObservableSource<GarreZoDetails> = getGarreZoDetailsUseCase
    .getLoanTypeDetails(loanType = loanType).toObservable()
    .subscribeOnIo()
    .observeOnMain()
    .mapCompleteToResource(garreZoDetailsLiveData)
    .catchIntoResource(garreZoDetailsLiveData)


  @AssistedFactory
  interface Factory {
    fun create(
      loanType: String
    ): GarreZoDetailsViewModel
  }
}
