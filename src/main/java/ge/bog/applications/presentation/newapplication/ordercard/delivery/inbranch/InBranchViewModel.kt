/*
 * Holds the state for choosing an in-branch delivery point for a card order. It loads the city
 * list itself, while district and branch lists and selections come from the delegated
 * DeliveryPlaceSelector, and it keeps a form-valid flag. The delivery type is fixed in init from
 * the cached form and sets the urgency flag passed to the city query. When the view model is
 * cleared, the selections are written back into the form's delivery part.
 */
package ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.order.DeliveryPlace
import app.order.DeliveryForm.DeliveryFormHelper.isCanChangeRoute
import app.ordering.deliverytype.DeliveryType
import app.ui.ext.requireValue
import app.usecase2.ApplicationFormCacheUseCase
import app.usecase2.GetFilteredPointRoutesUseCase
import delivery.place.DeliveryPlaceSelector
import delivery.place.DeliveryPlaceType
import ge.bog.applications.presentation.newapplication.ordercard.base.OrderCardBaseViewModel
import ge.bog.shared.RequestResult
import ge.bog.shared.isLoading
import ge.bog.shared.valueOr
import jy.loadingOnSubscribe
import jy.catchIntoLiveData
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors
import io.reactivex.Observable

class InBranchViewModel(
    private val getDeliveryCitiesUseCase: GetFilteredPointRoutesUseCase,
    orderCardApplicationFormUseCase: ApplicationFormCacheUseCase,
    placesDelegate: DeliveryPlaceSelector

) : OrderCardBaseViewModel(orderCardApplicationFormUseCase),
    DeliveryPlaceSelector by placesDelegate {

    private val mutableCitiesLiveData = MutableLiveData<RequestResult<List<DeliveryPlace>>>()
    private val mutableSelectedCityLiveData = MutableLiveData<DeliveryPlace?>()
    /**
     * Begins as IN_BRANCH; init overwrites it before the city query, which reads isUrgentDelivery,
     * is subscribed.
     */
    private val _deliveryTypeLiveData = MutableLiveData(DeliveryType.IN_BRANCH)
    private val _isFormValidLiveData = MediatorLiveData<Boolean>().apply {
        value = false
    }

    init {
        // Place requests are tied to this form and stopped through onStopRequested(), and disposed
        // when the view model is cleared.
        bindDelegate(placesDelegate.bindRequests(applicationForm, onStopRequested()))

        // A form whose route can change gets IN_BRANCH_URGENT, which makes isUrgentDelivery true
        // and is later stored as canChangeRoute.
        _deliveryTypeLiveData.value =
            if (applicationForm.isCanChangeRoute()) {
                DeliveryType.IN_BRANCH_URGENT
            } else {
                DeliveryType.IN_BRANCH
            }

        // Branch and district changes both just recompute validity; the emitted values themselves
        // are ignored.
        _isFormValidLiveData.addSource(getBranchSelection(), ::onCityLiveDataChanged)
        _isFormValidLiveData.addSource(getDistrictSelection(), ::onDistrictLiveDataChanged)

        addDisposable(
            loadDeliveryCities(mutableCitiesLiveData).subscribeWithErrors(mutableCitiesLiveData)
        )
    }

    private fun onCityLiveDataChanged(city: DeliveryPlace?) {
        updateFormValidity()
    }

    private fun onDistrictLiveDataChanged(district: DeliveryPlace?) {
        updateFormValidity()
    }

    /**
     * Valid exactly when the delegate reports a selected branch; with a district but no branch,
     * the flag is false.
     */
    private fun updateFormValidity() {
        _isFormValidLiveData.value = getSelectedBranch() != null
    }

    /**
     * Each request code from onInit() or onRefresh() starts a new query, and switchMap drops any
     * earlier query still running. The arguments are the constant true, the card's
     * isSpecBranchProduct, and the urgency flag.
     */
    private fun loadDeliveryCities(liveData: MutableLiveData<RequestResult<List<DeliveryPlace>>>): Observable<Pair<List<DeliveryPlace>, Int>> {
        return Observable.merge(
            onInit(),
            onRefresh()
        ).switchMap { requestCode ->
            getDeliveryCitiesUseCase.getFilteredPointRoutes(
                true,
                applicationForm.ammCard.isSpecBranchProduct,
                isUrgentDelivery
            )
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(liveData, requestCode)
                .catchIntoLiveData(liveData, requestCode)
                .pairWithRequestCode(requestCode)
        }
    }

    fun getCitiesLiveData(): LiveData<RequestResult<List<DeliveryPlace>>> {
        return mutableCitiesLiveData
    }

    val addressText: String
        get() = addressInfo?.clientName.orEmpty()

    val deliveryType: DeliveryType
        get() = _deliveryTypeLiveData.requireValue()

    private val loadedCities: List<DeliveryPlace>?
        get() = getCitiesLiveData().value?.valueOr(null)
    val isUrgentDelivery: Boolean
        get() = deliveryType == DeliveryType.IN_BRANCH_URGENT

    /**
     * Cities come from this class and districts and branches from the delegate; any other type
     * throws IllegalArgumentException.
     */
    fun getPlacesLiveData(deliveryPlaceType: DeliveryPlaceType): LiveData<RequestResult<List<DeliveryPlace>>> = when(deliveryPlaceType){
        DeliveryPlaceType.CITY -> getCitiesLiveData()
        DeliveryPlaceType.DISTRICT -> getDistricts()
        DeliveryPlaceType.BRANCH -> getBranches()
        else -> throw IllegalArgumentException()
    }

    fun fillApplicationForm() {
        // City becomes the target place, district the pickup place and branch the delivery place;
        // urgency is disallowed and the default place and district name are cleared.
        applicationForm.asDeliveryForm().also {
            it.targetPlace = getSelectedCity()
            it.pickupPlace = getSelectedDistrict()
            it.deliveryPlace = getSelectedBranch()
            it.canChangeRoute = isUrgentDelivery
            it.urgencyAllowed = false
            it.defaultPlace = null
            it.setDistrictName(null)
        }
    }

    /**
     * Updates this class's own city copy before forwarding to the delegate, so getSelectedCity
     * sees the same city the delegate was given.
     */
    fun selectCity2(city: DeliveryPlace?, loadDistricts: Boolean = true) {
        mutableSelectedCityLiveData.value = city
        selectCity(city, loadDistricts)
    }

    fun getSelectedCity() : DeliveryPlace?{
        return mutableSelectedCityLiveData.value
    }

    fun getSelectedCityLiveData() : LiveData<DeliveryPlace?>{
        return mutableSelectedCityLiveData
    }

    fun clearSelectedCityIfMissing() {
        val selectedCity = getSelectedCity()
        // Clears the city only when a loaded list lacks its id; if no list is loaded, the check
        // yields null rather than false, so the city is kept.
        if (selectedCity != null && loadedCities?.any { it.id == selectedCity.id } == false) {
            selectCity2(null)
        }
    }

    fun selectDeliveryPlace(deliveryPlace: DeliveryPlace, deliveryPlaceType: DeliveryPlaceType) {
        when(deliveryPlaceType) {
            DeliveryPlaceType.CITY -> selectCity2(deliveryPlace)
            DeliveryPlaceType.DISTRICT -> selectDistrict(deliveryPlace)
            DeliveryPlaceType.BRANCH -> selectBranch(deliveryPlace)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * True while the view model or the city request reports loading; the list size is never
     * checked.
     */
    fun isCityListEmpty(): Boolean {
        return (isLoading() || getCitiesLiveData().value?.isLoading == true)
    }

    /**
     * Stores the current selections in the cached form as this view model is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        fillApplicationForm()
    }

    fun isFormValid(): Boolean {
        return _isFormValidLiveData.requireValue()
    }

    fun getFormValidLiveData(): LiveData<Boolean> {
        return _isFormValidLiveData
    }
}
