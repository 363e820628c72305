/*
 * Fetches office branches as delivery places, forwarding every filter argument by name to
 * getOfficeBranches.
 */
package app.usecase2

import app.order.DeliveryPlace
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class GetPointRoutesUseCase(private val repository: OrderCardApi) {

    /**
     * Every filter except isSpecBranchProduct defaults to null, so callers pass only what they
     * need; isSpecBranchProduct must be given explicitly, though it may be null.
     */
    fun getPointRoutes(
        isLegalEntity: Boolean? = null,
        parentId: Long? = null,
        loadStreets: Boolean? = null,
        isSpecBranchProduct: Boolean?,
        onlyUrgent: Boolean? = null
    ): Single<List<DeliveryPlace>> =
        repository.getOfficeBranches(
            isLegalEntity = isLegalEntity,
            parentId = parentId,
            loadStreets = loadStreets,
            isSpecBranchProduct = isSpecBranchProduct,
            onlyUrgent = onlyUrgent
        )

}
