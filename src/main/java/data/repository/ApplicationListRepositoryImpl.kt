/*
 * Serves application lists for ApplicationsApi by pairing each data-source query with its own
 * ApplicationsMapper conversion, applied lazily inside Single.map.
 */
package data.repository

import app.repository.ApplicationRepository
import mapper.ApplicationsMapper
import app.loan3.ApplicationModel
import app.loan3.ApplicationsFilter
import io.reactivex.Single
import app.ordercard.api.ApplicationsApi

internal class ApplicationListRepositoryImpl(
    private val dataSource: ApplicationRepository,
    private val mapper: ApplicationsMapper
): ApplicationsApi {

    /**
     * Both methods take the same filter type but call different loaders and mappers. Here it is
     * loadApplications with mapSigningApplications.
     */
    override fun getApplications(applicationsFilter: ApplicationsFilter): Single<List<ApplicationModel>> =
        dataSource.loadApplications(applicationsFilter).map { result -> mapper.mapSigningApplications(result) }

    /**
     * Here it is loadApplicationsView with mapApplications, so the two lists can differ in content
     * and mapping.
     */
    override fun getApplicationsHistory(applicationsFilter: ApplicationsFilter): Single<List<ApplicationModel>> =
        dataSource.loadApplicationsView(applicationsFilter).map { mapper.mapApplications(it) }
}
