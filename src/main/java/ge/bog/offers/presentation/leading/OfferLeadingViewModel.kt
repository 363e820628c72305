/*
 * Holds the lead request the form was opened with and sends the user-edited lead info through
 * SendLeadInfoUseCase, publishing progress and the OperationResult to a LiveData. Submissions pass
 * through a PublishSubject that init subscribes to with switchMap. A newer submission therefore
 * stops observing the previous one. The request arrives at creation through the assisted factory.
 */
package ge.bog.offers.presentation.leading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import app.business.offer.BusinessOfferLeadInfo
import app.business.offer.BusinessOfferLeadingRequest
import app.model.operation.OperationResult
import io.reactivex.subjects.PublishSubject
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import usecase.SendLeadInfoUseCase

class OfferLeadingViewModel @AssistedInject constructor(
    @param:Assisted private val offerLeadingRequest: BusinessOfferLeadingRequest,
    sendLeadInfoUseCase: SendLeadInfoUseCase,
) : BaseViewModel() {

    /**
     * Subscribed in init during construction, so no value from submitLeadInfo is missed, even
     * though a PublishSubject does not replay earlier values.
     */
    private val sendLeadInfoSubject: PublishSubject<BusinessOfferLeadInfo> = PublishSubject.create()
    private val sendLeadInfoLiveData = MutableLiveData<ViewResult<OperationResult>>()

    fun getOfferLeadInfo(): BusinessOfferLeadInfo {
        return offerLeadingRequest.offerLeadInfo
    }

    fun getSendLeadInfoLiveData(): LiveData<ViewResult<OperationResult>> {
        return sendLeadInfoLiveData
    }

    /**
     * Each call starts from the original lead info, not from an earlier submission, and overwrites
     * only these three fields. Nulls pass through as given; for example, a null phone replaces the
     * original phone.
     */
    fun submitLeadInfo(
        fullName: String?, phone: String?, email: String?,
    ) {
        sendLeadInfoSubject.onNext(getOfferLeadInfo().copy(fullName = fullName,
            phone = phone,
            email = email)
        )
    }

    /**
     * Placed after the subject and LiveData declarations because Kotlin runs initialisers in
     * source order. If it came earlier, both fields would still be null here.
     */
    init {
        // Each submitted lead info replaces any request still in flight (o0 switches to the latest)
        addDisposable(
            sendLeadInfoSubject.switchMap { info: BusinessOfferLeadInfo ->
                sendLeadInfoUseCase(offerLeadingRequest.copy(offerLeadInfo = info))
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(sendLeadInfoLiveData)
                    .catchIntoLiveData(sendLeadInfoLiveData)
            }.subscribeWithCallbacks(sendLeadInfoLiveData)
        )
    }


    @AssistedFactory
    interface Factory {

        fun create(offerLeadingData: BusinessOfferLeadingRequest): OfferLeadingViewModel
    }
}
