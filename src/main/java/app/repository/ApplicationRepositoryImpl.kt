package app.repository

import app.apollo.ApolloRxFactory
import app.loan3.ApplicationsFilter
import app.statement.GetApplicationsQuery
import app.statement.GetArchivedApplicationsQuery
import r40.w_2
import y2.l_2
import y2.r_2

class ApplicationRepositoryImpl(
    private val apolloRxFactory: ApolloRxFactory
) : ApplicationRepository {

    override fun loadApplications(applicationsFilter: ApplicationsFilter): w_2<List<GetApplicationsQuery.Item>> {
        return apolloRxFactory.createSingleQuery(
            GetApplicationsQuery(
                skip = l_2.c(applicationsFilter.skip),
                take = l_2.c(applicationsFilter.take)
            )
        ).w(::parseApplications)
    }

    override fun loadApplicationsView(applicationsFilter: ApplicationsFilter): w_2<List<GetArchivedApplicationsQuery.Item>> {
        return apolloRxFactory.createSingleQuery(
            GetArchivedApplicationsQuery(
                skip = l_2.c(applicationsFilter.skip),
                take = l_2.c(applicationsFilter.take)
            )
        ).w(::parseApplicationsView)
    }

    companion object {
        /**
         * Unlike the other parsers, null items are not filtered out of this list.
         */
        private fun parseApplications(it: r_2<*>): List<GetApplicationsQuery.Item> =
            requireNotNull((it.b() as GetApplicationsQuery.Data?)?.applicationsView?.applicationUnion?.items)

        /**
         * Only the data block and applicationsView are required; items itself is returned as
         * provided, without a null check or filtering.
         */
        private fun parseApplicationsView(it: r_2<*>): List<GetArchivedApplicationsQuery.Item> =
            requireNotNull(requireNotNull(it.b() as GetArchivedApplicationsQuery.Data?).applicationsView).items
    }
}
