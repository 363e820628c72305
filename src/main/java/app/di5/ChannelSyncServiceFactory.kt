/*
 * Builds a ChannelSyncService from the ChannelStore and Api resolved in the calling scope; the
 * factory object itself holds no state.
 */
package app.di5

import app.login.ChannelSyncService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.Api
import sso.flow.ChannelStore

internal object ChannelSyncServiceFactory : Function2<Scope, ParametersHolder, ChannelSyncService> {
    /**
     * parameterHolder is not read, so any parameters given at injection are dropped.
     */
    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): ChannelSyncService =
        ChannelSyncService(
            channelStore = factory.get(ChannelStore::class, null, null),
            api = factory.get(Api::class, null, null),
        )
}
