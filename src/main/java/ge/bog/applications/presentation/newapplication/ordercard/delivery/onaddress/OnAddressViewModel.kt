/*
 * Drives a card-order delivery step in which the user picks a city, a delivery district and a
 * branch and types an address. The view model loads the matching lists and writes the choices into
 * the application form. Cities load on each init or refresh signal. Picking a city pushes a
 * request into loadDeliveryDistrictsSubject, and picking a delivery district pushes one into
 * loadDefaultBranchSubject; each request is flat-mapped to a use-case call whose result goes into
 * a RequestResult LiveData. Form validity is a mediator recomputed whenever one of its four
 * sources changes, and fillApplicationForm writes the collected values back.
 */
package ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.applications.presentation.newapplication.ordercard.base.OrderCardBaseViewModel
import ge.bog.shared.RequestResult
import ge.bog.shared.isLoading
import ge.bog.shared.valueOr
import app.ui.ext.requireValue
import app.order.DefaultBranchResult
import app.order.DeliveryPlace
import delivery.place.DeliveryPlaceSelector
import delivery.place.DeliveryPlaceType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.jakewharton.rxrelay2.PublishRelay
import app.places.LoadPlacesRequest
import jy.loadingOnSubscribe
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import app.usecase2.ApplicationFormCacheUseCase
import app.usecase2.GetBranchListUseCase
import app.usecase2.GetDistrictDetailsUseCase
import app.usecase2.GetDistrictsByCityUseCase

/**
 * Calls to DeliveryPlaceSelector members are forwarded to placesDelegate through interface
 * delegation, and init also binds that delegate to the form.
 */
class OnAddressViewModel(
    private val getCourierServiceDistrictsUseCase: GetDistrictsByCityUseCase,
    private val getCourierServiceCitiesUseCase: GetBranchListUseCase,
    private val getDefaultBranchUseCase: GetDistrictDetailsUseCase,
    orderCardApplicationFormUseCase: ApplicationFormCacheUseCase,
    placesDelegate: DeliveryPlaceSelector
) : OrderCardBaseViewModel(orderCardApplicationFormUseCase), DeliveryPlaceSelector by placesDelegate {

    private val _citiesLiveData = MutableLiveData<RequestResult<List<DeliveryPlace>>>()
    private val _districtsLiveData = MutableLiveData<RequestResult<List<DeliveryPlace>>>()
    private val _defaultBranchLiveData = MutableLiveData<RequestResult<DefaultBranchResult>>()

    private val loadDefaultBranchSubject = PublishRelay.create<LoadPlacesRequest>()
    private val loadDeliveryDistrictsSubject = PublishRelay.create<LoadPlacesRequest>()

    /**
     * These are declared var, but only their values ever change, so observers of
     * selectedCityLiveData and selectedDistrictLiveData keep the same instances.
     */
    private var selectedCity = MutableLiveData<DeliveryPlace>()
    private var selectedDistrict = MutableLiveData<DeliveryPlace>()
    private val addressText = MutableLiveData<String?>()

    private val _isFormValidLiveData = MediatorLiveData<Boolean>()

    /**
     * Null when the LiveData is unset; otherwise it holds whatever valueOr yields, with null as
     * the fallback.
     */
    private val defaultBranchValue: DefaultBranchResult?
        get() = _defaultBranchLiveData.value?.valueOr(null)
    private val citiesValue: List<DeliveryPlace>?
        get() = _citiesLiveData.value?.valueOr(null)
    private val selectedDistrictValue: DeliveryPlace?
        get() = selectedDistrict.value

    val districtsLiveData: LiveData<RequestResult<List<DeliveryPlace>>>
        get() = _districtsLiveData

    val defaultBranchLiveData: LiveData<RequestResult<DefaultBranchResult>>
        get() = _defaultBranchLiveData

    val citiesLiveData: LiveData<RequestResult<List<DeliveryPlace>>>
        get() = _citiesLiveData

    val selectedCityLiveData: LiveData<DeliveryPlace>
        get() = selectedCity

    val selectedDistrictLiveData: LiveData<DeliveryPlace>
        get() = selectedDistrict

    /**
     * Returns the client name from the form's clientInfo, or an empty string when clientInfo or
     * the name is null.
     */
    val formAddress: String
        get() = applicationForm.clientInfo?.clientName ?: ""

    val formValidLiveData: LiveData<Boolean>
        get() = _isFormValidLiveData

    /**
     * requireValue relies on init having set false before any source is attached, so a value
     * exists from construction on.
     */
    val isFormValid: Boolean
        get() = _isFormValidLiveData.requireValue()

    init {
        _isFormValidLiveData.value = false
        // Binds the delegate to the same applicationForm and stop signal, and registers the
        // returned handle through addDelegate.
        placesDelegate.bindRequests(applicationForm, onStopRequested())
            .also { addDelegate(it) }

        _isFormValidLiveData.addSource(getBranchSelection()) {
            updateFormValidity()
        }

        _isFormValidLiveData.addSource(selectedDistrict) {
            updateFormValidity()
        }

        _isFormValidLiveData.addSource(getDistrictSelection()) {
            updateFormValidity()
        }

        _isFormValidLiveData.addSource(addressText) {
            updateFormValidity()
        }

        // Each emission of onInit or onRefresh is an Int request code that starts a fresh cities
        // load, and its outcome lands in _citiesLiveData.
        Observable.merge(onInit(), onRefresh())
                .flatMap(::loadCitiesRequest)
                .subscribeWithErrors(_citiesLiveData)
                .also { addDisposable(it) }

        loadDefaultBranchSubject.flatMap(::loadDefaultBranchRequest)
                .subscribeWithErrors(_defaultBranchLiveData)
                .also { addDisposable(it) }

        loadDeliveryDistrictsSubject.flatMap(::loadDistrictsRequest)
                .subscribeWithErrors(_districtsLiveData)
                .also { addDisposable(it) }
    }

    /**
     * The form is valid only when all three hold: a selected branch, a non-empty address and a
     * selected delivery district. For example, with a branch and a district chosen, an address of
     * "" or null gives false through isNullOrEmpty.
     */
    private fun updateFormValidity() {
        _isFormValidLiveData.setValue(
            getSelectedBranch() != null
                    && !addressText.value.isNullOrEmpty()
                    && selectedDistrictValue != null
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The form is written when the step is cleared, after the base clean-up has run.
        fillApplicationForm()
    }

    /**
     * Writes through asAddressDetails: the city goes to targetPlace, getSelectedDistrict() to
     * pickupPlace, the branch to deliveryPlace and the delivery district to defaultPlace. Route
     * changes are fixed off and urgency is fixed on.
     */
    fun fillApplicationForm() {
        with(applicationForm.asAddressDetails()) {
            targetPlace = selectedCity.value
            pickupPlace = getSelectedDistrict()
            deliveryPlace = getSelectedBranch()
            canChangeRoute = false
            urgencyAllowed = true
            defaultPlace = selectedDistrictValue
            setDistrictName(addressText.value)
        }
    }

    /**
     * Passing null also clears the delivery district. loadDistricts is only forwarded, and a
     * district request is still issued whenever the city has a plcCsCityId.
     */
    fun setCity(city: DeliveryPlace?, loadDistricts: Boolean = true) {
        selectedCity.value = city
        if (city == null) {
            selectedDistrict.value = null
        }
        onCitySelected(city, loadDistricts)
    }

    /**
     * Stores the district and, when it has an id, requests its default branch. With loadSilently
     * true the request is tagged SOURCE_USER; with false it is tagged SOURCE_LOAD. A null district
     * or a null id stores the value and sends no request.
     */
    fun setDistrict(district: DeliveryPlace?, loadSilently: Boolean = false) {
        selectedDistrict.value = district
        district?.id?.let { districtID ->
            loadDefaultBranchSubject.accept(
                LoadPlacesRequest(districtID.toLong(), if (loadSilently) SOURCE_USER else SOURCE_LOAD)
            )
        }
    }

    /**
     * DELIVERY_CITY and DELIVERY_DISTRICT go through this class's setters, while DISTRICT and
     * BRANCH go to selectDistrict and selectBranch; any other type throws
     * IllegalArgumentException.
     */
    fun selectPlace(deliveryPlace: DeliveryPlace, deliveryPlaceType: DeliveryPlaceType) {
        when (deliveryPlaceType) {
            DeliveryPlaceType.DELIVERY_CITY -> setCity(deliveryPlace)
            DeliveryPlaceType.DISTRICT -> selectDistrict(deliveryPlace)
            DeliveryPlaceType.DELIVERY_DISTRICT -> setDistrict(deliveryPlace)
            DeliveryPlaceType.BRANCH -> selectBranch(deliveryPlace)
            else -> throw IllegalArgumentException()
        }
    }

    fun setAddress(address: String) {
        addressText.value = address
    }

    fun getSelectedCity(): DeliveryPlace? {
        return selectedCity.value
    }

    /**
     * True only when a district is selected and its deliveryDays is non-null.
     */
    fun hasSelectedDistrictId(): Boolean {
        return selectedDistrictValue?.deliveryDays != null
    }

    /**
     * Uses the same type routing as selectPlace, so each type reads its list from the source that
     * its selection updates.
     */
    fun getPlacesForType(deliveryPlaceType: DeliveryPlaceType): LiveData<RequestResult<List<DeliveryPlace>>> {
        return when (deliveryPlaceType) {
            DeliveryPlaceType.DELIVERY_CITY -> citiesLiveData
            DeliveryPlaceType.DISTRICT -> getDistricts()
            DeliveryPlaceType.DELIVERY_DISTRICT -> districtsLiveData
            DeliveryPlaceType.BRANCH -> getBranches()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Returns true while anything is loading: the base isLoading() or any of the three
     * RequestResult LiveData. An unset LiveData counts as not loading.
     */
    fun hasLoadedData(): Boolean {
        return isLoading()
                || _citiesLiveData.value?.isLoading == true
                || _districtsLiveData.value?.isLoading == true
                || _defaultBranchLiveData.value?.isLoading == true
    }

    /**
     * If the selected city's id is absent from the loaded city list, the city is cleared with
     * setCity(null), which also clears the district. Nothing happens when no city is selected or
     * no list is loaded.
     */
    fun resetDistrictIfMissing() {
        val city = getSelectedCity() ?: return
        val cities = citiesValue ?: return

        if (!cities.any { it.id == city.id }) {
            setCity(null)
        }
    }

    /**
     * Only an explicit false from canChangeDefaultPointRoute turns delivery off; a missing result
     * or a null flag gives true.
     */
    fun isDeliveryAvailable(): Boolean {
        return defaultBranchValue?.canChangeDefaultPointRoute != false
    }

    /**
     * The request code is handed to the loading, error and pairing steps, so every RequestResult
     * on _citiesLiveData carries the code of the trigger that caused it.
     */
    private fun loadCitiesRequest(requestCode: Int): Observable<Pair<List<DeliveryPlace>, Int>> {
        return getCourierServiceCitiesUseCase.getBranches().toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(_citiesLiveData, requestCode)
                .catchIntoLiveData(_citiesLiveData, requestCode)
                .pairWithRequestCode(requestCode)
    }

    /**
     * Of the three loaders, only this one ends early when onStopRequested emits.
     */
    private fun loadDefaultBranchRequest(request: LoadPlacesRequest): Observable<Pair<DefaultBranchResult, Int>> {
        val districtId = request.id
        val requestCode = request.code
        return getDefaultBranchUseCase.getDistrictDetails(districtId).toObservable()
                .takeUntil(onStopRequested())
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(_defaultBranchLiveData, requestCode)
                .catchIntoLiveData(_defaultBranchLiveData, requestCode)
                .pairWithRequestCode(requestCode)
    }

    private fun loadDistrictsRequest(request: LoadPlacesRequest): Observable<Pair<List<DeliveryPlace>, Int>> {
        val cityId = request.id
        val requestCode = request.code
        return getCourierServiceDistrictsUseCase.getDistrictsByCity(cityId).toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(_districtsLiveData, requestCode)
                .catchIntoLiveData(_districtsLiveData, requestCode)
                .pairWithRequestCode(requestCode)
    }

    /**
     * selectCity runs first, then the method returns if the city or its plcCsCityId is null.
     * Districts are keyed by plcCsCityId, not by id: a city with id 5 and plcCsCityId 12 requests
     * districts for 12. When loadDistricts is true, the old district is cleared before the request
     * goes out.
     */
    private fun onCitySelected(city: DeliveryPlace?, loadDistricts: Boolean) {
        selectCity(city, loadDistricts)
        val cityId = city?.plcCsCityId ?: return
        val requestCode = if (loadDistricts) {
            selectedDistrict.value = null
            SOURCE_LOAD
        } else {
            SOURCE_USER
        }
        loadDeliveryDistrictsSubject.accept(LoadPlacesRequest(cityId.toLong(), requestCode))
    }

    /**
     * These are request codes carried by LoadPlacesRequest into each RequestResult; setDistrict
     * and onCitySelected choose between them.
     */
    companion object {
        private const val SOURCE_LOAD = 0b000
        private const val SOURCE_USER = 0b1000
    }

}
