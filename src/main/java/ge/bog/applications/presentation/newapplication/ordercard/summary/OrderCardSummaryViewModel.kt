/*
 * Backs the order-card summary screen: it builds the list of fees shown to the user and submits
 * the cached application form with the chosen insurance type. buildSummaryItems runs once in init
 * without insurance and can be called again with a type to add that type's fee. setInsuranceType
 * keeps the selection in insuranceTypeLiveData. confirmSummary first writes that selection into
 * the form's details holder and then fires submitSubject, whose switchMap sends the form and posts
 * the result to applicationLiveData.
 */
package ge.bog.applications.presentation.newapplication.ordercard.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.cardorder.Fee
import ge.bog.applications.presentation.newapplication.ordercard.base.OrderCardBaseViewModel
import ge.bog.shared.ViewResult
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.observeOnMainDelayError
import jy.subscribeOnIoObservable
import jy.subscribeToLiveData
import app.loan3.ApplicationCreateOperationResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import app.order.InsuranceType
import app.order.OrderCardApplicationForm
import app.usecase2.ApplicationFormCacheUseCase
import app.usecase2.SubmitApplicationFormUseCase
import app.common.SingleLiveEvent
import app.order.DeliveryForm.DeliveryFormHelper.isCanChangeRoute
import app.order.DeliveryForm.DeliveryFormHelper.isUrgencyAllowed

class OrderCardSummaryViewModel(
    private val orderBusinessCardApplicationUseCase: SubmitApplicationFormUseCase,
    orderCardApplicationFormUseCase: ApplicationFormCacheUseCase,
) : OrderCardBaseViewModel(orderCardApplicationFormUseCase) {

    private val insuranceTypeLiveData = MutableLiveData<InsuranceType>()
    private val summaryItemsLiveData = MediatorLiveData<List<Fee>>()
    private val applicationLiveData = SingleLiveEvent<ViewResult<ApplicationCreateOperationResult>>()

    private val submitSubject = PublishSubject.create<Unit>()

    init {
        buildSummaryItems()
        val applicationFormObservable = submitSubject.switchMap { submitApplication(it) }
        addDisposable(applicationFormObservable.subscribeToLiveData(applicationLiveData))
    }

    private fun submitApplication(unit: Unit): Observable<ApplicationCreateOperationResult> {
        // Sends a copy of applicationForm with insurance set to the current selection, which is
        // null if none was chosen.
        return orderBusinessCardApplicationUseCase.submitApplicationForm(buildApplicationForm())
            .toObservable()
            .subscribeOnIoObservable()
            .observeOnMainDelayError()
            .mapCompleteToResource(applicationLiveData)
            .catchIntoResource(applicationLiveData)
    }

    private fun buildApplicationForm(): OrderCardApplicationForm {
        return applicationForm.copy(insurance = getInsuranceType())
    }

    private fun publishInsuranceType() {
        // Stores the current selection, possibly null, as the form's details; this is called on
        // refresh and before each submission.
        applicationForm.asDetailsHolder().details = getInsuranceType()
    }

    override fun refresh() {
        super.refresh()
        publishInsuranceType()
    }

    /**
     * Entries keep a fixed order (card, delivery, insurance, urgency), and listOfNotNull drops the
     * ones that do not apply. Example: with an insurance type given and both form checks false,
     * the list is [CardFee, InsuranceFee]. Called with no argument, as from init, no insurance fee
     * is included. setValue requires the main thread.
     */
    fun buildSummaryItems(insuranceType: InsuranceType? = null) {
        summaryItemsLiveData.setValue(
            listOfNotNull(
                Fee.CardFee(cardInfo.feeAmount),
                if (applicationForm.isUrgencyAllowed()) {
                    Fee.DeliveryFee(applicationForm.csFeeAmount)
                } else {
                    null
                },
                insuranceType?.let { Fee.InsuranceFee(it.commisAmount) },
                if (applicationForm.isCanChangeRoute()) {
                    Fee.UrgencyFee(cardInfo.urgencyFee)
                } else {
                    null
                },
            )
        )
    }

    fun getInsuranceType(): InsuranceType? = insuranceTypeLiveData.value

    fun getInsuranceTypeLiveData(): LiveData<InsuranceType> = insuranceTypeLiveData

    fun getApplicationLiveData(): LiveData<ViewResult<ApplicationCreateOperationResult>> {
        return applicationLiveData
    }

    fun getSummaryItemsLiveData(): LiveData<List<Fee>> = summaryItemsLiveData

    fun setInsuranceType(insuranceType: InsuranceType?) {
        insuranceTypeLiveData.setValue(insuranceType)
    }

    fun confirmSummary() {
        // Publishing first means the form's details already hold the insurance type when onNext
        // synchronously triggers submitApplication.
        publishInsuranceType()
        submitSubject.onNext(Unit)
    }
}
