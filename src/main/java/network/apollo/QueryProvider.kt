package network.apollo

import app.auth.serviceparams.ClientDataQuery
import r40.w_2

interface QueryProvider {

    /**
     * Emits the signed-in user's client data; extraction from the response is left to the
     * implementation.
     */
    fun fetch(): w_2<ClientDataQuery.AuthUser>
}
