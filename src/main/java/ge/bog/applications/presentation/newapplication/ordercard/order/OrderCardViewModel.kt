/*
 * Backs the order-card step where the user picks a delivery phone and a name for the card. Init
 * wires two RxJava chains that are kept by addDisposable: onInit or onRefresh loads the client's
 * phones into ammPhonesLiveData, and each submitApplication call sends the cached application
 * form, with the result going to applicationLiveData. The name and phone set by the screen stay in
 * private fields until refresh or fillApplicationForm writes them into applicationForm. That write
 * has to happen before submitting for the form to carry them.
 */
package ge.bog.applications.presentation.newapplication.ordercard.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.applications.presentation.newapplication.ordercard.base.OrderCardBaseViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.valueOrNull
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.observeOnMainDelayError
import jy.subscribeOnIoObservable
import jy.subscribeToLiveData
import app.loan3.ApplicationCreateOperationResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import app.order.PhoneInfo
import app.usecase2.ApplicationFormCacheUseCase
import app.usecase2.GetResidentsByClientKeyUseCase
import app.usecase2.SubmitApplicationFormUseCase
import app.common.SingleLiveEvent
import app.order.ClientForm.ClientFormHelper.getClientResKey

class OrderCardViewModel(
    private val getAmmPhonesUseCase: GetResidentsByClientKeyUseCase,
    private val orderBusinessCardApplicationUseCase: SubmitApplicationFormUseCase,
    orderCardApplicationFormUseCase: ApplicationFormCacheUseCase,
) : OrderCardBaseViewModel(orderCardApplicationFormUseCase) {

    private val ammPhonesLiveData = MutableLiveData<ViewResult<List<PhoneInfo>>>()
    private val applicationLiveData = SingleLiveEvent<ViewResult<ApplicationCreateOperationResult>>()

    private val submitSubject = PublishSubject.create<Unit>()

    private var name: String? = null
    private var selectedPhone: PhoneInfo? = null

    init {
        // switchMap drops an in-flight phone load when either trigger fires again, so only the
        // latest result reaches the LiveData.
        val phonesObservable = Observable.merge(
            onInit(),
            onRefresh(),
        ).switchMap { loadAmmPhones(it) }
        addDisposable(phonesObservable.subscribeToLiveData(ammPhonesLiveData))

        val applicationFormObservable = submitSubject.switchMap { loadBusinessCardApplication(it) }
        addDisposable(applicationFormObservable.subscribeToLiveData(applicationLiveData))
    }

    private fun loadAmmPhones(trigger: Int): Observable<List<PhoneInfo>> {
        // A null client key makes requireNotNull throw IllegalArgumentException with "Invalid
        // client key" instead of starting a request.
        return requireNotNull(applicationForm.getClientResKey()) { "Invalid client key" }
            .run(getAmmPhonesUseCase::getResidentsByClientKey)
            .toObservable()
            .subscribeOnIoObservable()
            .observeOnMainDelayError()
            .mapCompleteToResource(ammPhonesLiveData)
            .catchIntoResource(ammPhonesLiveData)
    }

    private fun loadBusinessCardApplication(unit: Unit): Observable<ApplicationCreateOperationResult> {
        // Sends applicationForm as it stands when submitApplication fires, so values from setName
        // or setSelectedPhone are in it only after fillApplicationForm has run.
        return orderBusinessCardApplicationUseCase.submitApplicationForm(applicationForm)
            .toObservable()
            .subscribeOnIoObservable()
            .observeOnMainDelayError()
            .mapCompleteToResource(applicationLiveData)
            .catchIntoResource(applicationLiveData)
    }

    override fun refresh() {
        super.refresh()
        fillApplicationForm()
    }

    /**
     * Empty when no value is held yet or when valueOrNull gives null.
     */
    fun getAmmPhonesList() = ammPhonesLiveData.value?.valueOrNull().orEmpty()

    fun getAmmPhonesLiveData(): LiveData<ViewResult<List<PhoneInfo>>> = ammPhonesLiveData

    fun getApplicationLiveData(): LiveData<ViewResult<ApplicationCreateOperationResult>> {
        return applicationLiveData
    }

    fun getSavedName(): String? = applicationForm.nameOnCard

    fun getPhoneFromForm(): PhoneInfo? = applicationForm.deliveryPhone

    fun fillApplicationForm() {
        // Both fields are written even when they are null, so an unset name or phone passes null
        // to the form.
        with(applicationForm.asPhoneForm()) {
            setContactValue(name)
            setPhone(selectedPhone)
        }
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setSelectedPhone(phone: PhoneInfo) {
        selectedPhone = phone
    }

    fun submitApplication() = submitSubject.onNext(Unit)
}
