package app.repository

import app.loan3.ApplicationsFilter
import app.statement.GetApplicationsQuery
import app.statement.GetArchivedApplicationsQuery
import r40.w_2

interface ApplicationRepository {

    /**
     * Both loads page results with the filter's skip and take values.
     */
    fun loadApplications(applicationsFilter: ApplicationsFilter): w_2<List<GetApplicationsQuery.Item>>

    fun loadApplicationsView(applicationsFilter: ApplicationsFilter): w_2<List<GetArchivedApplicationsQuery.Item>>
}
