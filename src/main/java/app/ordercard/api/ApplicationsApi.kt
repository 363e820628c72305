/*
 * Declares two lookups that return application lists for a given filter; one is for current
 * applications and one is for their history.
 */
package app.ordercard.api

import app.loan3.ApplicationModel
import app.loan3.ApplicationsFilter
import io.reactivex.Single

interface ApplicationsApi {
    fun getApplications(applicationsFilter: ApplicationsFilter): Single<List<ApplicationModel>>

    fun getApplicationsHistory(applicationsFilter: ApplicationsFilter): Single<List<ApplicationModel>>
}
