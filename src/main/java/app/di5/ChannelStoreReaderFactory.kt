package app.di5

import app.login.ChannelStoreReader
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.ChannelStore

/**
 * Wraps the scope's ChannelStore in a reader; resolution uses no qualifier and ignores passed
 * parameters.
 */
internal object ChannelStoreReaderFactory : Function2<FactoryScope, ParametersHolder, ChannelStoreReader> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): ChannelStoreReader =
        ChannelStoreReader(channelStore = factory.get(ChannelStore::class, null, null))
}
