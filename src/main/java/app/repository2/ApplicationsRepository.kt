package app.repository2

import app.fragment3.OperationMutationResult
import app.offers2.GetOffersQuery
import app.statement.GetPopupQuery
import app.statement.GetProductBannersQuery
import io.reactivex.Single

/**
 * Each call returns a Single stream; nothing is fetched until it is subscribed.
 */
interface ApplicationsRepository {
    fun updateAskAgain(id: Long, askAgain: Boolean): Single<OperationMutationResult>
    fun getArchivedApplications(): Single<List<GetOffersQuery.result>>
    fun getSettings(): Single<GetPopupQuery.GetPopup>
    fun getBanners(): Single<List<GetProductBannersQuery.Result>>
}
