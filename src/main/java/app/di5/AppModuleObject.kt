/*
 * Registers fifty-six classes as Koin factory definitions on a module supplied by the caller.
 * AppModule is itself a function from Module to Unit, so a caller can apply it to a module being
 * built; invoke only forwards to defineComponents, which makes the registrations. Each definition
 * calls a no-argument constructor and asks Koin for nothing, so no dependencies between these
 * classes are wired here and the order of registration carries no meaning.
 */
package app.di5

import app.login.AccessTokenLoader
import app.login.AppSettingsClearer
import app.login.DeviceRegistrar
import app.login.ListenerHolder
import app.login.LocaleChanger
import app.login.ObserverHolder
import app.login.OnBoardingFlowReferenceProvider
import app.login.OnBoardingFlowStatusProvider
import app.login.OnBoardingLoginSubmitter
import app.login.ProcessAccountListFetcher
import app.login.ProcessAccountListLoader
import app.login.ProfileHolder
import app.login.ProviderHolder
import app.login.RepositoryA
import app.login.ResolverHolder
import app.login.ScaDeviceAuthorizer
import app.login.ServiceG
import app.login.ServiceH0
import app.login.ServiceI2
import app.login.ServiceJ
import app.login.ServiceJ2
import app.login.ServiceJ3
import app.login.ServiceL2
import app.login.ServiceL3
import app.login.ServiceM0
import app.login.ServiceN
import app.login.ServiceN0
import app.login.ServiceO
import app.login.ServiceO0
import app.login.ServiceO1
import app.login.ServiceO2
import app.login.ServiceP0
import app.login.ServiceP2
import app.login.ServiceP3
import app.login.ServiceQ
import app.login.ServiceS0
import app.login.ServiceS1
import app.login.ServiceS2
import app.login.ServiceS3
import app.login.ServiceV
import app.login.ServiceV2
import app.login.ServiceW1
import app.login.ServiceZ2
import app.login.SessionHolder
import app.login.FinishAuthenticationUseCase
import app.login.GetCompaniesUseCase
import app.login.GetSettingUseCase
import app.login.GetUserContactsForAuthUseCase
import app.login.CompositeHolder
import app.login.ViewModelA
import app.login.ViewModelC
import app.login.ServiceD
import feature.settings.SettingsViewModel2
import app.tmx.session.SessionFlowSource
import app.tmx.session.SessionProvider
import clientinfo.ClientInfoSource
import org.koin.core.module.Module

/**
 * Implementing (Module) -> Unit lets the object be called as AppModule(module) or passed wherever
 * such a function is accepted, for example inside a module builder block.
 */
internal object AppModule : (Module) -> Unit {
    /**
     * A one-line delegate, so the same registrations can also be applied by calling
     * defineComponents directly with a module.
     */
    override fun invoke(module: Module) {
        defineComponents(module)
    }

    // Every type is registered as a factory, so each lookup builds a new instance.
    fun defineComponents(module: Module) {
        // The lambda's return type fixes the binding, so each class is bound only under its
        // concrete type; a lookup by an interface or supertype will not find it through this
        // module.
        module.factory { ServiceJ() }
        module.factory { ServiceD() }
        module.factory { ServiceN() }
        module.factory { FinishAuthenticationUseCase() }
        module.factory { CompositeHolder() }
        module.factory { ServiceH0() }
        module.factory { GetCompaniesUseCase() }
        module.factory { ProcessAccountListFetcher() }
        module.factory { GetUserContactsForAuthUseCase() }
        // View models come from a plain factory as well, so every request yields a fresh object
        // with no state carried over from an earlier request.
        module.factory { ViewModelA() }
        module.factory { ViewModelC() }
        module.factory { RepositoryA() }
        module.factory { ServiceO1() }
        module.factory { ServiceS1() }
        module.factory { ServiceO2() }
        module.factory { ServiceV2() }
        module.factory { ServiceS3() }
        module.factory { ServiceO0() }
        module.factory { ServiceI2() }
        module.factory { ServiceJ2() }
        module.factory { ServiceW1() }
        module.factory { ServiceS2() }
        module.factory { ServiceP2() }
        module.factory { ServiceL3() }
        module.factory { AppSettingsClearer() }
        module.factory { GetSettingUseCase() }
        module.factory { LocaleChanger() }
        module.factory { ServiceS0() }
        module.factory { OnBoardingFlowReferenceProvider() }
        module.factory { OnBoardingFlowStatusProvider() }
        module.factory { ListenerHolder() }
        module.factory { ProviderHolder() }
        module.factory { ObserverHolder() }
        module.factory { SettingsViewModel2() }
        module.factory { OnBoardingLoginSubmitter() }
        module.factory { ServiceG() }
        module.factory { ServiceN0() }
        module.factory { ServiceO() }
        module.factory { ProcessAccountListLoader() }
        module.factory { ServiceL2() }
        module.factory { ServiceP3() }
        module.factory { ServiceV() }
        module.factory { AccessTokenLoader() }
        module.factory { ServiceQ() }
        module.factory { ServiceM0() }
        module.factory { DeviceRegistrar() }
        module.factory { ServiceJ3() }
        module.factory { ServiceZ2() }
        module.factory { ScaDeviceAuthorizer() }
        // Session classes are factories too: two lookups give two distinct objects, so instance
        // fields set on one are not visible through the other.
        module.factory { SessionFlowSource() }
        module.factory { SessionProvider() }
        module.factory { ServiceP0() }
        module.factory { ProfileHolder() }
        module.factory { ResolverHolder() }
        module.factory { SessionHolder() }
        // Koin runs these lambdas lazily at lookup time, so a constructor that throws fails that
        // lookup rather than this registration call.
        module.factory { ClientInfoSource() }
    }
}
