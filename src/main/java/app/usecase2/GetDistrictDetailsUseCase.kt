package app.usecase2

import app.order.DefaultBranchResult
import app.ordercard.api.OrderCardApi
import r40.w_2

class GetDistrictDetailsUseCase(private val repository: OrderCardApi) {

    /**
     * The district id is sent under the districtRef name.
     */
    fun getDistrictDetails(districtId: Long): w_2<DefaultBranchResult> {
        return repository.getDistrict(districtRef = districtId)
    }

}
