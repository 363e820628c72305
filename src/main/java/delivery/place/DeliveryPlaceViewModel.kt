/*
 * Holds the city, district and branch chosen for a card order and loads each level's child places
 * through GetPointRoutesUseCase. Select calls push LoadPlacesRequest values into two subjects, and
 * bindRequests turns each one into a route query shaped by the application form, with outcomes fed
 * into the districts and branches LiveData. Choosing a higher level clears the levels below it.
 * bindRequests must run first, because a PublishSubject drops requests sent while nothing is
 * subscribed.
 */
package delivery.place

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.DisposableOwner
import ge.bog.shared.isLoading
import app.order.DeliveryPlace
import app.order.OrderCardApplicationForm
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import app.places.LoadPlacesRequest
import app.usecase2.GetPointRoutesUseCase
import app.order.DeliveryForm.DeliveryFormHelper.isCanChangeRoute

class DeliveryPlaceViewModel(
    private val getPointRoutesUseCase: GetPointRoutesUseCase
) : DisposableOwner.DisposableBase(), DeliveryPlaceSelector {

    /**
     * Latest query results, written only by the chains built in bindRequests and read by
     * isLoading.
     */
    private val districtsLiveData = MutableLiveData<RequestResult<List<DeliveryPlace>>>()
    private val branchesLiveData = MutableLiveData<RequestResult<List<DeliveryPlace>>>()

    /**
     * Current choices; null until set and reset to null when a parent level changes.
     */
    private var selectedDistrict = MutableLiveData<DeliveryPlace>()
    private var selectedBranch = MutableLiveData<DeliveryPlace>()

    private val loadDistrictsSubject = PublishSubject.create<LoadPlacesRequest>()
    private val loadBranchesSubject = PublishSubject.create<LoadPlacesRequest>()

    override fun bindRequests(
        applicationForm: OrderCardApplicationForm,
        onStopRequested: Observable<Unit>
    ): DeliveryPlaceSelector {
        // switchMap drops the older query once a newer request arrives, so districts for a
        // previous city never land after the current ones. Each query ends when onStopRequested
        // emits, runs on the IO scheduler, delivers on the main thread, and every helper gets
        // districtsLiveData and the request code.
        loadDistrictsSubject.switchMap { (parentId, requestCode) ->
            getPointRoutesUseCase.getPointRoutes(
                parentId = parentId,
                isSpecBranchProduct = applicationForm.ammCard.isSpecBranchProduct,
                onlyUrgent = applicationForm.isCanChangeRoute()
            ).toObservable()
              .takeUntil(onStopRequested)
              .subscribeOnIo()
              .observeOnMain()
              .loadingOnSubscribe(districtsLiveData, requestCode)
              .catchIntoLiveData(districtsLiveData, requestCode)
              .pairWithRequestCode(requestCode)
        }.subscribeWithErrors(districtsLiveData).bindDisposable()

        // Same pipeline for branches, except the query also passes isLegalEntity as true and its
        // outcomes go to branchesLiveData.
        loadBranchesSubject.switchMap { (parentId, requestCode) ->
            getPointRoutesUseCase.getPointRoutes(
                parentId = parentId,
                isLegalEntity = true,
                isSpecBranchProduct = applicationForm.ammCard.isSpecBranchProduct,
                onlyUrgent = applicationForm.isCanChangeRoute()
            ).toObservable()
             .takeUntil(onStopRequested)
             .subscribeOnIo()
             .observeOnMain()
             .loadingOnSubscribe(branchesLiveData, requestCode)
             .catchIntoLiveData(branchesLiveData, requestCode)
             .pairWithRequestCode(requestCode)
        }.subscribeWithErrors(branchesLiveData).bindDisposable()

        return this
    }

    override fun selectCity(city: DeliveryPlace?, loadDistricts: Boolean) {
        // Clears both lower levels, then sends a branch request with parent 0 and GONE, which
        // through switchMap also drops any branch query still running for the old district.
        selectedDistrict.setValue(null)
        selectedBranch.setValue(null)
        loadBranchesSubject.onNext(LoadPlacesRequest(0, GONE))

        // A city without an id is handled like no city. Example: city id 12 with loadDistricts
        // true sends LoadPlacesRequest(12, VISIBLE); with false, LoadPlacesRequest(12, GONE).
        if (city != null && city.id != null) {
            loadDistrictsSubject.onNext(
                LoadPlacesRequest(
                    city.id.toLong(), if (loadDistricts) {
                                                                                                                                                                                                                                                                                                                                                                                                                                               // The if-expression's value, VISIBLE or GONE,
                                                                                                                                                                                                                                                                                                                                                                                                                                               // becomes the request code.
                                                                                                                                                                                                                                                                                                                                                                                                                                               selectedDistrict.setValue(null)
                                                                                                                                                                                                                                                                                                                                                                                                                                               selectedBranch.setValue(null)
                                                                                                                                                                                                                                                                                                                                                                                                                                               VISIBLE
                    } else {
                                                                                                                                                                                                                                                                                                                                                                                                                                               GONE
                    }
                ))
        }
        else {
            loadDistrictsSubject.onNext(LoadPlacesRequest(0, GONE))
        }
    }

    override fun selectDistrict(district: DeliveryPlace?, loadBranches: Boolean) {
        // Does nothing when the ids match, both null included, so reselecting keeps the branch and
        // reloads nothing. Example: current id 7, new id 7, no effect; current id 7, new district
        // null, selection becomes null and no request is sent.
        if (getSelectedDistrict()?.id != district?.id) {
            selectedDistrict.setValue(district)
            // A district with a null id is stored but starts no branch query.
            if (district != null && district.id != null) {
                loadBranchesSubject.onNext(
                    LoadPlacesRequest(
                        district.id.toLong(), if (loadBranches) {
                                                                                                                                                                                                                                                                                                                        // The branch choice is cleared only when branches
                                                                                                                                                                                                                                                                                                                        // will be reloaded; with loadBranches false it
                                                                                                                                                                                                                                                                                                                        // survives.
                                                                                                                                                                                                                                                                                                                        selectedBranch.setValue(null)
                                                                                                                                                                                                                                                                                                                        VISIBLE
                        } else {
                                                                                                                                                                                                                                                                                                                        GONE
                        }
                    ))
            }
        }
    }

    override fun selectBranch(branch: DeliveryPlace?, isDefault: Boolean) {
        // A default branch also selects the district it belongs to
        if (isDefault && branch != null) {
            // The district is rebuilt from the branch's parentId and districtName alone, with
            // loadBranches defaulting to true, so a different id clears the branch and reloads
            // branches.
            selectDistrict(DeliveryPlace(branch.parentId, null, null, null, branch.districtName))
        }
        // Must follow selectDistrict, whose clearing would otherwise erase the branch just chosen.
        selectedBranch.setValue(branch)
    }

    override fun getSelectedDistrict(): DeliveryPlace? {
        return getDistrictSelection().getValue()
    }

    override fun getSelectedBranch(): DeliveryPlace? {
        return getBranchSelection().getValue()
    }

    override fun getDistricts(): LiveData<RequestResult<List<DeliveryPlace>>> {
        return districtsLiveData
    }

    override fun getBranches(): LiveData<RequestResult<List<DeliveryPlace>>> {
        return branchesLiveData
    }

    override fun isLoading(): Boolean {
        // A list with no result yet counts as not loading.
        return districtsLiveData.getValue()?.isLoading == true || branchesLiveData.getValue()?.isLoading == true
    }

    override fun getDistrictSelection(): LiveData<DeliveryPlace> {
        return selectedDistrict
    }

    override fun getBranchSelection(): LiveData<DeliveryPlace> {
        return selectedBranch
    }
}
