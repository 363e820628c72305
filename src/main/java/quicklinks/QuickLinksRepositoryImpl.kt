package quicklinks

import app.deposit2.GetActiveQuickLinksQuery
import app.deposit2.GetQuickLinkListQuery
import app.deposit2.SaveQuickLinksMutation
import app.apollo.ApolloRxFactory
import app.fragment4.OperationQueryResultV2
import app.loan6.QuickLinkInput
import io.reactivex.Single
import com.apollographql.apollo.api.Response

class QuickLinksRepositoryImpl(private val apolloRxFactoryV2: ApolloRxFactory) : QuickLinksRepository {

    override fun getHomeQuickLinks(): Single<List<GetActiveQuickLinksQuery.QuickLink>> {
        return apolloRxFactoryV2.createSingleQuery(
            GetActiveQuickLinksQuery()
        ).map(this::extractQuickLinks)
    }

    override fun getMenuItems(): Single<List<GetQuickLinkListQuery.GetQuickLinkList>> {
        return apolloRxFactoryV2.createSingleQuery(GetQuickLinkListQuery())
            .map(this::extractMenuItems)
    }

    override fun updateQuickLinks(quickLinks: List<QuickLinkInput>): Single<OperationQueryResultV2?> {
        return apolloRxFactoryV2.createMutate(SaveQuickLinksMutation(quickLinks))
            .map(this::extractUpdateResult)
    }

    /**
     * Null data or a missing view yields null, which fails the call, as a Single cannot carry null
     * (the dashboard then shows its empty quick-links page); null entries are dropped from the list.
     */
    private fun extractQuickLinks(response: Response<*>): List<GetActiveQuickLinksQuery.QuickLink>? {
        val data: GetActiveQuickLinksQuery.Data? = response.data as GetActiveQuickLinksQuery.Data?
        return data?.dashboardView?.getActiveQuickLinks?.filterNotNull()
    }

    /**
     * Same null handling as extractQuickLinks: a missing path gives null, which fails the call, and
     * null categories are dropped.
     */
    private fun extractMenuItems(response: Response<*>): List<GetQuickLinkListQuery.GetQuickLinkList>? {
        val data = response.data as GetQuickLinkListQuery.Data?
        return data?.dashboardView?.getQuickLinkList?.filterNotNull()
    }

    /**
     * Null when the mutation returned no data or no saveQuickLinks result, which fails the call, as
     * a Single cannot carry null.
     */
    private fun extractUpdateResult(result: Response<*>): OperationQueryResultV2? {
        val data = result.data as SaveQuickLinksMutation.Data?
        return data?.dashboardMutation?.saveQuickLinks?.fragments?.operationQueryResultV2
    }
}
