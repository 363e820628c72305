/*
 * Looks up one district by its id and returns the API's default branch result for it, unchanged.
 */
package app.usecase2

import app.order.DefaultBranchResult
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class GetDistrictDetailsUseCase(private val repository: OrderCardApi) {

    fun getDistrictDetails(districtId: Long): Single<DefaultBranchResult> {
        return repository.getDistrict(districtId = districtId)
    }

}
