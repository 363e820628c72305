/*
 * Declares a single source that supplies client info as an RxJava Single.
 */
package app.clientinfo

import io.reactivex.Single
import sso.queery.GetClientInfoQuery

interface ClientInfoProvider {

    /**
     * @return source of [GetClientInfoQuery.GetClientInfo]
     */
    fun getClientInfo(): Single<GetClientInfoQuery.GetClientInfo>

}
