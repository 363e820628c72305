/*
 * Loads user details by fetching the client data query and mapping its AuthUser through
 * UserDataMapper into UserDetails.
 */
package user.details

import app.auth.serviceparams.ClientDataQuery
import ge.bog.shared.data.model.UserDetails
import io.reactivex.Single
import repository.ModelSource
import app.mapper4.UserDataMapper
import network.apollo.QueryProvider

internal class UserDetailsRepositoryImpl(
    private val dataSource: QueryProvider,
    private val mapper: UserDataMapper
) : ModelSource {

    /**
     * Lets load() map each fetched value with a single extension call.
     */
    private fun ClientDataQuery.AuthUser.mapUserDetails() = mapper.mapUserData(this)

    override fun load(): Single<UserDetails> = dataSource.fetch().map { it.mapUserDetails() }
}
