/*
 * Implements ApplicationsRepository over two Apollo client factories: offers go through the second
 * factory, while popups and banners go through the first. Each method builds a GraphQL query or
 * mutation, runs it as a Single, and maps the Response through a private extension that pulls out
 * the payload. When any step of that path is null, requireNotNull throws IllegalArgumentException,
 * which the Single delivers as an error.
 */
package app.repository2

import app.apollo.ApolloRxFactory
import app.banking.input.ClientPlatform
import app.fragment3.OperationMutationResult
import app.offers2.GetOffersQuery
import app.statement.GetPopupQuery
import app.statement.GetProductBannersQuery
import app.statement.MarkPopupAsReadMutation
import io.reactivex.Single
import com.apollographql.apollo.api.Response

class ApolloApplicationsRepository(
    private val apolloRxFactory: ApolloRxFactory,
    private val apolloRxFactoryV2: ApolloRxFactory,
) : ApplicationsRepository {

    override fun updateAskAgain(id: Long, askAgain: Boolean): Single<OperationMutationResult> {
        return apolloRxFactory.createMutate(MarkPopupAsReadMutation(id = id, askAgain = askAgain))
            .map { it.toUpdateAskAgainResult() }
    }

    override fun getArchivedApplications(): Single<List<GetOffersQuery.result>> {
        return apolloRxFactoryV2.createSingleQuery(GetOffersQuery())
            .map { it.toArchivedApplications() }
    }

    override fun getSettings(): Single<GetPopupQuery.GetPopup> {
        return apolloRxFactory.createSingleQuery(GetPopupQuery())
            .map { it.toSettings() }
    }

    override fun getBanners(): Single<List<GetProductBannersQuery.Result>> {
        // The platform argument is always ANDROID.
        return apolloRxFactory.createSingleQuery(GetProductBannersQuery(platform = ClientPlatform.ANDROID))
            .map { it.toBanners() }
    }

    private fun Response<GetOffersQuery.Data>.toArchivedApplications(): List<GetOffersQuery.result> {
        // filterNotNull drops null entries, so the list may be shorter than the server's; an empty
        // list is returned as is, and only a missing list fails.
        return requireNotNull(data?.offersView?.result?.filterNotNull())
    }

    private fun Response<GetPopupQuery.Data>.toSettings(): GetPopupQuery.GetPopup {
        return requireNotNull(data?.popupView?.getPopup)
    }

    private fun Response<GetProductBannersQuery.Data>.toBanners(): List<GetProductBannersQuery.Result> {
        return requireNotNull(data?.commonView?.result?.filterNotNull())
    }

    private fun Response<MarkPopupAsReadMutation.Data>.toUpdateAskAgainResult(): OperationMutationResult {
        return requireNotNull(data?.popupMutation?.markAsRead?.fragments?.operationMutationResult)
    }
}
