/*
 * Builds one Koin module that tells the container how to create several view models and an auth
 * settings holder. ModuleDefinition is handed to module as its declaration function, and when Koin
 * runs it, defineModule registers one factory per type, so each resolution builds a fresh
 * instance. Each factory fills its constructor by resolving dependencies from the container with
 * get, and three of them also read the first runtime parameter the caller supplies. The module
 * object is created once, when AppModule2 is first accessed, and getModule returns that same
 * instance on every call.
 */
package app.di5

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.dsl.module
import android.app.Application
import android.content.Context
import app.account.view.AccountStatementView
import app.analytics.EventTracker
import app.auth.login.LoginViewModel
import app.login.AuthStepUseCase
import app.login.AuthTokenUseCase
import app.login.AuthenticateUseCase
import app.login.CompositeHolder
import app.login.ContactDetailsUseCase
import app.login.ContactListUseCase
import app.login.ContactSyncUseCase
import app.login.ContactUpdateUseCase
import app.login.ContactUseCase
import app.login.DeviceInfoUseCase
import app.login.DeviceRegistrar
import app.login.DeviceTrustStateUseCase
import app.login.FinishAuthenticationUseCase
import app.login.GetCompaniesUseCase
import app.login.GetSettingUseCase
import app.login.GetUserContactsForAuthUseCase
import app.login.LoginResultUseCase
import app.login.LoginUseCase
import app.login.OnBoardingFlowReferenceProvider
import app.login.OnBoardingStateUseCase
import app.login.OnBoardingUseCase
import app.login.PasscodeUseCase
import app.login.ProcessAccountListFetcher
import app.login.ProcessAccountListLoader
import app.login.ProfileHolder
import app.login.ResolverHolder
import app.login.ScaCodeUseCase
import app.login.ScaDeviceAuthorizer
import app.login.ScaVerificationUseCase
import app.login.SessionHolder
import app.login.SettingsUpdateUseCase
import app.login.StatementUseCase
import app.login.MibeRixUseCase
import app.login.UserSettingsUseCase
import app.onboarding.ContactViewModel2
import app.res.ids.Builder
import app.res.ids.LocaleManager
import app.setup.ui.PasscodeViewModel
import app.tmx.session.SessionProvider
import clientinfo.ClientInfoSource
import company2.CompanySelectViewModel
import sca.verification.ScaVerificationViewModel
import sso.flow.Api
import miberix.MibeRixViewModel
import settings.SettingsViewModel
import companies.CompaniesViewModel
import authsettings.AuthSettingsHolder
import statement.StatementViewModel

/**
 * Holds the single module instance and exposes it through getModule.
 */
object AppModule2 {

    /**
     * Implementing the function type (Module) -> Unit lets this object be passed where Koin
     * expects a module declaration, since a receiver lambda type and a plain one-argument function
     * type are interchangeable in Kotlin.
     */
    private object ModuleDefinition : (Module) -> Unit {

        /**
         * Koin calls this with the module being built. It only forwards to defineModule, which can
         * also be called directly with any Module.
         */
        override fun invoke(p1: Module) {
            defineModule(p1);
        }


        // Registers every view model below as a factory definition of the module.
        fun defineModule(moduleContext: Module) {
            // Each block passes a null qualifier first and the definition second. Keep this argument
            // order when adding a definition.
            moduleContext.factory<LoginViewModel>(
                null,
                { params: ParametersHolder ->
                    val authExtras = params.elementAt<Builder.Auth.Request.AuthExtras>(0, Builder.Auth.Request.AuthExtras::class)
                    // Arguments are positional, so their order must match the LoginViewModel
                    // constructor exactly. authExtras is used twice. build() supplies one
                    // argument, and getAuthSettings() feeds AuthRequestFactory.create to produce
                    // the last one. The caller must pass AuthExtras as parameter 0, for example
                    // with parametersOf(extras). Without it, elementAt cannot find the value and
                    // resolution fails when the view model is requested, not when the module
                    // loads.
                    LoginViewModel(
                        get<LoginUseCase>(LoginUseCase::class, null, null),
                        get<LoginResultUseCase>(LoginResultUseCase::class, null, null),
                        get<AuthenticateUseCase>(AuthenticateUseCase::class, null, null),
                        get<FinishAuthenticationUseCase>(FinishAuthenticationUseCase::class, null, null),
                        get<AuthTokenUseCase>(AuthTokenUseCase::class, null, null),
                        get<GetCompaniesUseCase>(GetCompaniesUseCase::class, null, null),
                        get<ProcessAccountListFetcher>(ProcessAccountListFetcher::class, null, null),
                        get<AuthStepUseCase>(AuthStepUseCase::class, null, null),
                        get<SessionProvider>(SessionProvider::class, null, null),
                        get<ClientInfoSource>(ClientInfoSource::class, null, null),
                        get<UserSettingsUseCase>(UserSettingsUseCase::class, null, null),
                        get<SettingsUpdateUseCase>(SettingsUpdateUseCase::class, null, null),
                        get<GetSettingUseCase>(GetSettingUseCase::class, null, null),
                        get<LocaleManager>(LocaleManager::class, null, null),
                        get<Api>(Api::class, null, null),
                        authExtras.build(),
                        get<Builder.Auth.AuthRequestFactory>(Builder.Auth.AuthRequestFactory::class, null, null)
                            .create(authExtras.getAuthSettings())
                    )
                },
            )


            // Parameter 0 is only checked against List::class, because generic element types are
            // erased at runtime. A list of any element type passes here, and any mismatch shows up
            // only where CompaniesViewModel reads the items.
            moduleContext.factory<CompaniesViewModel>(
                null,
                { params: ParametersHolder ->
                    CompaniesViewModel(
                        params.elementAt<List<*>>(0, List::class),
                        get<FinishAuthenticationUseCase>(FinishAuthenticationUseCase::class, null, null)
                    )
                },
            )


            // The caller must supply a String as parameter 0. Every other argument is an
            // unqualified container lookup, so only that one value differs between two
            // CompanySelectViewModel instances.
            moduleContext.factory<CompanySelectViewModel>(
                null,
                { params: ParametersHolder ->
                    CompanySelectViewModel(
                        params.elementAt<String>(0, String::class),
                        get<GetCompaniesUseCase>(GetCompaniesUseCase::class, null, null),
                        get<FinishAuthenticationUseCase>(FinishAuthenticationUseCase::class, null, null),
                        get<GetUserContactsForAuthUseCase>(GetUserContactsForAuthUseCase::class, null, null)
                    )
                },
            )


            // The parameters holder is ignored, so any values passed at injection time have no
            // effect on the created instance.
            moduleContext.factory<StatementViewModel>(
                null,
                { _: ParametersHolder ->
                    StatementViewModel(
                        get<StatementUseCase>(StatementUseCase::class, null, null),
                        get<CompositeHolder>(CompositeHolder::class, null, null)
                    )
                },
            )


            // Takes Context, while ScaVerificationViewModel below takes Application. Each lookup
            // needs its own definition under that exact class in the container, since get matches
            // the requested type rather than a supertype.
            moduleContext.factory<MibeRixViewModel>(
                null,
                { _: ParametersHolder ->
                    MibeRixViewModel(
                        get<Context>(Context::class, null, null),
                        get<MibeRixUseCase>(MibeRixUseCase::class, null, null),
                        get<DeviceRegistrar>(DeviceRegistrar::class, null, null),
                        get<AccountStatementView>(AccountStatementView::class, null, null),
                        get<DeviceInfoUseCase>(DeviceInfoUseCase::class, null, null),
                        get<DeviceTrustStateUseCase>(DeviceTrustStateUseCase::class, null, null),
                        get<PasscodeUseCase>(PasscodeUseCase::class, null, null),
                        get<ScaDeviceAuthorizer>(ScaDeviceAuthorizer::class, null, null),
                        get<SessionProvider>(SessionProvider::class, null, null),
                        get<Api>(Api::class, null, null)
                    )
                },
            )


            // Uses the same two settings use case types as LoginViewModel. Whether both view
            // models see one shared instance depends on how those types are defined elsewhere in
            // the container, not on this factory.
            moduleContext.factory<SettingsViewModel>(
                null,
                { _: ParametersHolder ->
                    SettingsViewModel(
                        get<UserSettingsUseCase>(UserSettingsUseCase::class, null, null),
                        get<SettingsUpdateUseCase>(SettingsUpdateUseCase::class, null, null)
                    )
                },
            )


            // Because each dependency is resolved lazily inside the lambda, a type that cannot be
            // resolved causes an error only when this view model is first requested.
            moduleContext.factory<ScaVerificationViewModel>(
                null,
                { _: ParametersHolder ->
                    ScaVerificationViewModel(
                        get<ScaVerificationUseCase>(ScaVerificationUseCase::class, null, null),
                        get<ScaCodeUseCase>(ScaCodeUseCase::class, null, null),
                        get<GetUserContactsForAuthUseCase>(GetUserContactsForAuthUseCase::class, null, null),
                        get<UserSettingsUseCase>(UserSettingsUseCase::class, null, null),
                        get<Application>(Application::class, null, null)
                    )
                },
            )


            // The constructor takes nineteen arguments in a fixed order, so adding or moving a
            // dependency means changing the constructor and this list together. BaseActivity2 is
            // not imported, so it resolves to the type of that name in app.di5. It is looked up in
            // the container like every other argument.
            moduleContext.factory<ContactViewModel2>(
                null,
                { _: ParametersHolder ->
                    ContactViewModel2(
                        get<ContactUseCase>(ContactUseCase::class, null, null),
                        get<ContactListUseCase>(ContactListUseCase::class, null, null),
                        get<ProcessAccountListLoader>(ProcessAccountListLoader::class, null, null),
                        get<ContactDetailsUseCase>(ContactDetailsUseCase::class, null, null),
                        get<ContactUpdateUseCase>(ContactUpdateUseCase::class, null, null),
                        get<AccountStatementView>(AccountStatementView::class, null, null),
                        get<ContactSyncUseCase>(ContactSyncUseCase::class, null, null),
                        get<OnBoardingUseCase>(OnBoardingUseCase::class, null, null),
                        get<OnBoardingFlowReferenceProvider>(OnBoardingFlowReferenceProvider::class, null, null),
                        get<GetSettingUseCase>(GetSettingUseCase::class, null, null),
                        get<OnBoardingStateUseCase>(OnBoardingStateUseCase::class, null, null),
                        get<ProfileHolder>(ProfileHolder::class, null, null),
                        get<ResolverHolder>(ResolverHolder::class, null, null),
                        get<SessionHolder>(SessionHolder::class, null, null),
                        get<SessionProvider>(SessionProvider::class, null, null),
                        get<Api>(Api::class, null, null),
                        get<LocaleManager>(LocaleManager::class, null, null),
                        get<BaseActivity2>(BaseActivity2::class, null, null),
                        get<EventTracker.EventLogger>(EventTracker.EventLogger::class, null, null)
                    )
                },
            )


            // A factory creates a new holder on every lookup, wrapping whatever the container
            // returns for Builder.AuthSettings. The holders therefore share state only if that
            // AuthSettings definition returns a shared object.
            moduleContext.factory<AuthSettingsHolder>(
                null,
                { _: ParametersHolder ->
                    AuthSettingsHolder(get<Builder.AuthSettings>(Builder.AuthSettings::class, null, null))
                },
            )


            // Needs no caller parameters and combines the passcode use case with the session
            // provider that LoginViewModel and MibeRixViewModel also resolve.
            moduleContext.factory<PasscodeViewModel>(
                null,
                { _: ParametersHolder ->
                    PasscodeViewModel(
                        get<PasscodeUseCase>(PasscodeUseCase::class, null, null),
                        get<SessionProvider>(SessionProvider::class, null, null)
                    )
                },
            )


        }
    }

    /**
     * Evaluated once, during the object's initialization. Both boolean flags are false, and
     * ModuleDefinition runs as the declaration that fills the new module.
     */
    private val module = module(false, false, ModuleDefinition)

    /**
     * Returns the same module on every call, so loading it twice hands Koin the same definitions
     * twice.
     */
    fun getModule(): Module {
        return module
    }
}
