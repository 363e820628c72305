/*
 * Declares two paged loads driven by an ApplicationsFilter's skip and take; only the
 * GetArchivedApplicationsQuery list may itself be null.
 */
package app.repository

import app.loan3.ApplicationsFilter
import app.statement.GetApplicationsQuery
import app.statement.GetArchivedApplicationsQuery
import io.reactivex.Single

interface ApplicationRepository {

    fun loadApplications(applicationsFilter: ApplicationsFilter): Single<List<GetApplicationsQuery.Item?>>

    fun loadApplicationsView(applicationsFilter: ApplicationsFilter): Single<List<GetArchivedApplicationsQuery.Item?>?>
}
