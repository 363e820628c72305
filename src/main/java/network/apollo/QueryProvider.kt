/*
 * Supplies the authenticated user's client data as a one-shot Single.
 */
package network.apollo

import app.auth.serviceparams.ClientDataQuery
import io.reactivex.Single

interface QueryProvider {

    fun fetch(): Single<ClientDataQuery.AuthUser>
}
