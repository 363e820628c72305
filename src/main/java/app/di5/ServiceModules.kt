/*
 * Registers a Koin module of eleven singletons, each binding an interface type to one
 * implementation whose constructor arguments are filled by get() from the same Koin container.
 * Callers ask for the interface type and all share one instance. The implementation class is not
 * registered under its own type, so it can be resolved only through the interface.
 */
package app.di5

import app.clientinfo.ClientInfoProvider
import data.RepositoryImpl
import sso.flow.ApolloUserFlowApi
import sso.flow.CacheStoreImpl
import sso.flow.ChannelImpl
import sso.flow.ChannelStore
import sso.flow.ClientConfig
import flow.ClientConfigImpl
import sso.flow.ConfigV0
import sso.flow.DeviceRegistrationApi
import sso.flow.DictionaryTranslator
import sso.flow.LocalDictionaryTranslator
import sso.flow.NotifierImpl
import sso.flow.PaymentApi
import sso.flow.PreferenceStoreImpl
import flow.SessionServiceImpl
import sso.flow.UserFlowApi
import app.apollo2.ApolloRxHolder
import app.apollo2.LoggerService
import org.koin.core.module.Module
import org.koin.dsl.module
import session.SessionRepository
import app.settings3.AppSettingsRepository
import app.settings3.AppSettingsRepositoryImpl

// Service singletons, each bound to its interface type.
val serviceModule: Module = module {

    // Each get() resolves by the parameter type at its position in ClientConfigImpl's constructor;
    // a type with no definition in the loaded modules fails when this single is first created.
    single<ClientConfig> {
        ClientConfigImpl(
            get(),
            get(),
            get(),
        )
    }

    single<DeviceRegistrationApi> {
        CacheStoreImpl(get())
    }

    single<ChannelStore> {
        ChannelImpl(get(), get())
    }

    single<ConfigV0> {
        PreferenceStoreImpl(get())
    }

    single<AppSettingsRepository> {
        AppSettingsRepositoryImpl(get(), get())
    }

    single<UserFlowApi> {
        ApolloUserFlowApi(get(), get())
    }

    // Code that injects LoggerService receives this ApolloRxHolder instance.
    single<LoggerService> {
        ApolloRxHolder(get())
    }

    single<PaymentApi> {
        NotifierImpl(get(), get())
    }

    single<DictionaryTranslator> {
        LocalDictionaryTranslator(get(), get())
    }

    single<SessionRepository> {
        SessionServiceImpl(get())
    }

    // Asking for RepositoryImpl directly finds no definition here; only ClientInfoProvider is
    // bound.
    single<ClientInfoProvider> {
        RepositoryImpl(get(), get())
    }
}
