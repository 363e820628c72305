package app.repository2

import app.fragment3.OperationMutationResult
import app.offers2.GetOffersQuery
import app.statement.GetPopupQuery
import app.statement.GetProductBannersQuery
import r40.w_2

/**
 * Each call returns a w_2 stream; nothing is fetched until it is subscribed.
 */
interface ApplicationsRepository {
    fun updateAskAgain(id: Long, askAgain: Boolean): w_2<OperationMutationResult>
    fun getArchivedApplications(): w_2<List<GetOffersQuery.Result2>>
    fun getSettings(): w_2<GetPopupQuery.GetPopup>
    fun getBanners(): w_2<List<GetProductBannersQuery.Result2>>
}
