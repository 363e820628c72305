/*
 * Declares the Koin module that registers each factory instance as a factory definition, so every
 * injection of these types builds a new object through that factory's invoke.
 */
package app.di5

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each entry is registered under the return type of the function passed to it, so
 * SettingsViewModelFactory registers SettingsViewModel2. Dependencies are looked up only when an
 * instance is requested, so the order of these lines does not limit which types may depend on
 * which.
 */
val dependencyModule: Module = module {
    factory(definition = LoginViewModelFactory.instance)
    factory(definition = LoginFormViewModelFactory.instance)
    factory(definition = LoginRepositoryFactory.instance)
    factory(definition = SessionServiceFactory.instance)
    factory(definition = SessionRepositoryFactory.instance)
    factory(definition = ClientConfigReaderFactory.instance)
    factory(definition = ClientConfigProviderFactory.instance)
    factory(definition = ClientConfigMonitorFactory.instance)
    factory(definition = ConfigServiceFactory.instance)
    factory(definition = RegistrationServiceFactory.instance)
    factory(definition = SettingsViewModelFactory.instance)
    factory(definition = OnBoardingLoginSubmitterFactory.instance)
    factory(definition = PaymentRepositoryFactory.instance)
    factory(definition = DeviceRegistrationServiceFactory.instance)
    factory(definition = PaymentServiceFactory.instance)
    factory(definition = ProcessAccountListLoaderFactory.instance)
    factory(definition = ClientConfigLoaderFactory.instance)
    factory(definition = ClientConfigStoreFactory.instance)
    factory(definition = ClientConfigObserverFactory.instance)
    factory(definition = AccessTokenServiceFactory.instance)
    factory(definition = ClientConfigServiceFactory.instance)
    factory(definition = GetCompaniesUseCaseFactory.instance)
    factory(definition = ProcessAccountListFetcherFactory.instance)
    factory(definition = GetUserContactsForAuthUseCaseFactory.instance)
}
