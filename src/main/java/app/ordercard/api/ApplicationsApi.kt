package app.ordercard.api

import app.loan3.ApplicationModel
import app.loan3.ApplicationsFilter
import r40.w_2

/**
 * Active applications and application history, both selected by the same ApplicationsFilter.
 */
interface ApplicationsApi {
    fun getApplications(applicationsFilter: ApplicationsFilter): w_2<List<ApplicationModel>>

    fun getApplicationsHistory(applicationsFilter: ApplicationsFilter): w_2<List<ApplicationModel>>
}
