/*
 * Wraps the scope's ChannelStore in a ChannelStoreReader, and passed parameters are ignored.
 */
package app.di5

import app.login.ChannelStoreReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ChannelStore

internal object ChannelStoreReaderFactory : Function2<Scope, ParametersHolder, ChannelStoreReader> {
    /**
     * A new reader is constructed on every call, while whether the store is shared depends on how
     * ChannelStore is defined.
     */
    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): ChannelStoreReader =
        ChannelStoreReader(channelStore = factory.get(ChannelStore::class, null, null))
}
