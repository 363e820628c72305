/*
 * Loads office branches for the given legal-entity and special-branch flags, then narrows them by
 * urgency on the client side.
 */
package app.usecase2

import app.order.DeliveryPlace
import io.reactivex.Single

class GetFilteredPointRoutesUseCase(
    private val getPointRoutesUseCase: GetPointRoutesUseCase
) {

    /**
     * When isUrgent is true, only places whose urgencyAllowed is exactly true survive, so false
     * and null are dropped; when it is false, the list passes through unchanged.
     */
    private fun filterUrgent(
        isUrgent: Boolean,
        list: List<DeliveryPlace>
    ) = list.filter { isUrgent && it.urgencyAllowed == true || !isUrgent }

    fun getFilteredPointRoutes(
        isLegalEntity: Boolean?,
        isSpecBranchProduct: Boolean?,
        isUrgent: Boolean
    ): Single<List<DeliveryPlace>> = getPointRoutesUseCase
        .getPointRoutes(
            isLegalEntity = isLegalEntity,
            isSpecBranchProduct = isSpecBranchProduct
        ).map { list -> filterUrgent(isUrgent, list) }
}
