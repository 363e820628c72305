/*
 * Loads one business offer's details by its id and, on demand, its lead info, and exposes each as
 * a ViewResult in its own LiveData. Details are fetched whenever the merged onInit and onRefresh
 * streams emit. Lead info is fetched only when refresh() pushes Unit onto a PublishSubject. Both
 * pipelines use switchMap, so a new trigger drops the request still in flight.
 * getOfferDetailsWithLeadInfo joins the latest lead info with whatever details are loaded at that
 * moment into a BusinessOfferLeadingRequest.
 */
package ge.bog.offers.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.ui.ext.mapOutcome
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import app.business.offer.BusinessOfferDetails
import app.business.offer.BusinessOfferLeadInfo
import app.business.offer.BusinessOfferLeadingRequest
import business.usecase.GetOfferUseCase
import business.usecase.GetOffersUseCase
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

class BusinessOfferDetailsViewModel @AssistedInject constructor(
    @Assisted private val offerId: String,
    getBusinessOfferDetailsUseCase: GetOfferUseCase,
    getOfferLeadInfoUseCase: GetOffersUseCase,
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(offerId: String): BusinessOfferDetailsViewModel
    }

    private val businessOfferDetailsLiveData = MutableLiveData<ViewResult<BusinessOfferDetails>>()

    /**
     * Yields null through valueOr(null) when the details result carries no data, so the request
     * fields built further down become null.
     */
    private val currentBusinessOfferDetails: BusinessOfferDetails?
        get() = businessOfferDetailsLiveData.value?.valueOr(null)

    val getBusinessOfferDetailsLiveData: LiveData<ViewResult<BusinessOfferDetails>>
        get() = businessOfferDetailsLiveData

    init {
        // switchMap unsubscribes the previous getOffer call each time onInit or onRefresh emits
        // again, so only the latest response reaches businessOfferDetailsLiveData.
        addDisposable(subscribeWithCallbacks(
            loadData = Observable.merge(onInit(), onRefresh())
                .switchMap { loadBusinessOfferDetails(getBusinessOfferDetailsUseCase) },
            liveData = businessOfferDetailsLiveData,
        ))


    }
    private fun loadBusinessOfferDetails(
        getBusinessOfferDetailsUseCase: GetOfferUseCase
    ): Observable<BusinessOfferDetails> {
        // The work runs on the IO scheduler and is delivered on main; completion and errors are
        // routed by the jy helpers into the same LiveData the subscription writes to.
        return getBusinessOfferDetailsUseCase.getOffer(offerId)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(businessOfferDetailsLiveData)
            .catchIntoLiveData(businessOfferDetailsLiveData)
    }

    /**
     * This is declared before the init block that subscribes to it. Kotlin runs initializers in
     * order, so moving it below that block would leave it null at subscription.
     */
    private val getOfferLeadInfoSubject = PublishSubject.create<Unit>()

    override fun refresh() {
        // Triggers only the lead-info load through the subject; it does not touch the details
        // pipeline directly.
        getOfferLeadInfoSubject.onNext(Unit)

    }
    private val _offerLeadInfoLiveData = MutableLiveData<ViewResult<BusinessOfferLeadInfo>>()

    init {
        addDisposable(
            subscribeWithCallbacks(
                loadData = getOfferLeadInfoSubject.switchMap { loadOfferLeadInfo(getOfferLeadInfoUseCase) },
                liveData = _offerLeadInfoLiveData,
            )
        )
    }

    private fun loadOfferLeadInfo(
        getOfferLeadInfoUseCase: GetOffersUseCase
    ): Observable<BusinessOfferLeadInfo> {
        return getOfferLeadInfoUseCase.getOffers()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(_offerLeadInfoLiveData)
            .catchIntoLiveData(_offerLeadInfoLiveData)
    }

    /**
     * The getter re-runs mapOutcome on every access. currentBusinessOfferDetails is read when each
     * lead-info outcome is mapped, so if details have not loaded yet, offerName and both mail
     * lists are null.
     */
    val getOfferDetailsWithLeadInfo: LiveData<ViewResult<BusinessOfferLeadingRequest>>
        get() = _offerLeadInfoLiveData.mapOutcome { offerLeadInfo ->
            BusinessOfferLeadingRequest(
                offerId = offerId,
                offerName = currentBusinessOfferDetails?.title,
                companyMails = currentBusinessOfferDetails?.companyMails,
                employeeMails = currentBusinessOfferDetails?.employeeMails,
                offerLeadInfo = offerLeadInfo,
            )
        }
}
