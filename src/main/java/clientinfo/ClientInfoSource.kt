package clientinfo

import app.clientinfo.ClientInfoProvider
import io.reactivex.Single
import sso.queery.GetClientInfoQuery

/**
 * The signed-in client's name and picture for the sign-in screens, read through the app's
 * [ClientInfoProvider] (the getClientInfo operation) each time it is asked.
 */
class ClientInfoSource(private val provider: ClientInfoProvider) {

    fun fetch(): Single<GetClientInfoQuery.GetClientInfo> = provider.getClientInfo()
}
