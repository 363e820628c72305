package app.repository2

import app.apollo.ApolloRxFactory
import app.banking.input.ClientPlatform
import app.fragment3.OperationMutationResult
import app.offers2.GetOffersQuery
import app.statement.GetPopupQuery
import app.statement.GetProductBannersQuery
import app.statement.MarkPopupAsReadMutation
import r40.w_2
import y2.r_2

class ApolloApplicationsRepository(
    private val apolloRxFactory: ApolloRxFactory,
    private val apolloRxFactoryV2: ApolloRxFactory,
) : ApplicationsRepository {

    override fun updateAskAgain(id: Long, askAgain: Boolean): w_2<OperationMutationResult> {
        return apolloRxFactory.createMutate(MarkPopupAsReadMutation(id = id, askAgain = askAgain))
            .w { it.toUpdateAskAgainResult() }
    }

    override fun getArchivedApplications(): w_2<List<GetOffersQuery.Result2>> {
        return apolloRxFactoryV2.createSingleQuery(GetOffersQuery())
            .w { it.toArchivedApplications() }
    }

    override fun getSettings(): w_2<GetPopupQuery.GetPopup> {
        return apolloRxFactory.createSingleQuery(GetPopupQuery())
            .w { it.toSettings() }
    }

    override fun getBanners(): w_2<List<GetProductBannersQuery.Result2>> {
        // Banners are always requested for the Android platform.
        return apolloRxFactory.createSingleQuery(GetProductBannersQuery(platform = ClientPlatform.ANDROID))
            .w { it.toBanners() }
    }

    /**
     * A missing data block, view or result list fails with IllegalArgumentException; null entries
     * are dropped, so an empty list is still returned.
     */
    private fun r_2<GetOffersQuery.Data>.toArchivedApplications(): List<GetOffersQuery.Result2> {
        return requireNotNull(b()?.offersView?.result?.filterNotNull())
    }

    private fun r_2<GetPopupQuery.Data>.toSettings(): GetPopupQuery.GetPopup {
        // A missing popup fails the stream instead of emitting null.
        return requireNotNull(b()?.popupView?.popup)
    }

    private fun r_2<GetProductBannersQuery.Data>.toBanners(): List<GetProductBannersQuery.Result2> {
        return requireNotNull(b()?.commonView?.result?.filterNotNull())
    }

    /**
     * Emits the shared operation-result fragment; any null step along the path fails the stream.
     */
    private fun r_2<MarkPopupAsReadMutation.Data>.toUpdateAskAgainResult(): OperationMutationResult {
        return requireNotNull(b()?.popupMutation?.markAsRead?.fragments?.operationMutationResult)
    }
}
