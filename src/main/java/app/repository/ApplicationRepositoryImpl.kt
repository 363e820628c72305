/*
 * Implements both application loads on ApolloRxFactory. Each method builds its query from the
 * filter's skip and take, wrapped with Input.optional, runs it as a single query and maps the
 * Response through a companion parser. A requireNotNull failure inside map makes the Single emit
 * an error rather than a value.
 */
package app.repository

import app.apollo.ApolloRxFactory
import app.loan3.ApplicationsFilter
import app.statement.GetApplicationsQuery
import app.statement.GetArchivedApplicationsQuery
import io.reactivex.Single
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

class ApplicationRepositoryImpl(
    private val apolloRxFactory: ApolloRxFactory
) : ApplicationRepository {

    override fun loadApplications(applicationsFilter: ApplicationsFilter): Single<List<GetApplicationsQuery.Item?>> {
        return apolloRxFactory.createSingleQuery(
            GetApplicationsQuery(
                skip = Input.optional(applicationsFilter.skip),
                take = Input.optional(applicationsFilter.take)
            )
        ).map(::parseApplications)
    }

    override fun loadApplicationsView(applicationsFilter: ApplicationsFilter): Single<List<GetArchivedApplicationsQuery.Item?>?> {
        return apolloRxFactory.createSingleQuery(
            GetArchivedApplicationsQuery(
                skip = Input.optional(applicationsFilter.skip),
                take = Input.optional(applicationsFilter.take)
            )
        ).map(::parseApplicationsView)
    }

    companion object {
        private fun parseApplications(it: Response<*>): List<GetApplicationsQuery.Item?> =
            requireNotNull((it.data as GetApplicationsQuery.Data?)?.applicationsView?.applicationUnion?.items)

        /**
         * Data and applicationsView must both be present, but a null items list passes through as
         * null. parseApplications instead requires items. Neither parser drops null entries.
         */
        private fun parseApplicationsView(it: Response<*>): List<GetArchivedApplicationsQuery.Item?>? =
            requireNotNull(requireNotNull(it.data as GetArchivedApplicationsQuery.Data?).applicationsView).items
    }
}
