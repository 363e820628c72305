/*
 * Declares how a delivery city, district and branch are picked, with the current choices and the
 * loaded lists exposed as LiveData; DeliveryPlaceViewModel implements it.
 */
package delivery.place

import androidx.lifecycle.LiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.DisposableOwner
import app.order.DeliveryPlace
import app.order.OrderCardApplicationForm
import io.reactivex.Observable

interface DeliveryPlaceSelector : DisposableOwner {

    /**
     * Returns the selector itself so it can be chained; in the view model this must run before any
     * select call, or the request has nothing listening for it.
     */
    fun bindRequests(
        applicationForm: OrderCardApplicationForm,
        onStopRequested: Observable<Unit>
    ): DeliveryPlaceSelector

    fun selectCity(city: DeliveryPlace?, loadDistricts: Boolean)

    fun selectDistrict(district: DeliveryPlace?, loadBranches: Boolean = true)

    fun selectBranch(branch: DeliveryPlace?, isDefault: Boolean = false)

    fun getSelectedDistrict(): DeliveryPlace?

    fun getSelectedBranch(): DeliveryPlace?

    fun getBranchSelection(): LiveData<DeliveryPlace>

    fun getDistrictSelection(): LiveData<DeliveryPlace>

    fun getDistricts(): LiveData<RequestResult<List<DeliveryPlace>>>

    fun getBranches(): LiveData<RequestResult<List<DeliveryPlace>>>

    fun isLoading(): Boolean
}
