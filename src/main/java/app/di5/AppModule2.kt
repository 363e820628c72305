package app.di5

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

object AppModule2 {

    /**
     * Defines the module's contents when invoked with the module context. The work happens in
     * defineModule, so the definitions are registered only at that point.
     */
    private object ModuleDefinition : (o80.a_2) -> Unit {

        override fun invoke(p1: o80.a_2) {
            defineModule(p1);
        }


        // Registers every view model below as a factory definition of the module.
        fun defineModule(moduleContext: o80.a_2) {
            // Each block passes moduleContext.b() first and moduleContext.f(false) last, with a
            // null in the third position. Keep this argument order when adding a definition.
            l80.a_2(
                moduleContext.b(),
                LoginViewModel::class, null,
                { params: p80.a_2 ->
                    val authExtras = params.a<Builder.Auth.Request.AuthExtras>(0, Builder.Auth.Request.AuthExtras::class)
                    LoginViewModel(
                        g<LoginUseCase>(LoginUseCase::class, null, null),
                        g<LoginResultUseCase>(LoginResultUseCase::class, null, null),
                        g<AuthenticateUseCase>(AuthenticateUseCase::class, null, null),
                        g<FinishAuthenticationUseCase>(FinishAuthenticationUseCase::class, null, null),
                        g<AuthTokenUseCase>(AuthTokenUseCase::class, null, null),
                        g<GetCompaniesUseCase>(GetCompaniesUseCase::class, null, null),
                        g<ProcessAccountListFetcher>(ProcessAccountListFetcher::class, null, null),
                        g<AuthStepUseCase>(AuthStepUseCase::class, null, null),
                        g<SessionProvider>(SessionProvider::class, null, null),
                        g<ClientInfoSource>(ClientInfoSource::class, null, null),
                        g<UserSettingsUseCase>(UserSettingsUseCase::class, null, null),
                        g<SettingsUpdateUseCase>(SettingsUpdateUseCase::class, null, null),
                        g<GetSettingUseCase>(GetSettingUseCase::class, null, null),
                        g<LocaleManager>(LocaleManager::class, null, null),
                        g<Api>(Api::class, null, null),
                        authExtras.build(),
                        g<Builder.Auth.AuthRequestFactory>(Builder.Auth.AuthRequestFactory::class, null, null)
                            .create(authExtras.getAuthSettings())
                    )
                },
                l80.e_2.Factory, emptyList(), moduleContext.f(false)
            ).also {
                // Every definition in this module is followed by the same two calls on the created
                // definition. Dropping either from one block makes that type behave unlike its
                // neighbours.
                o80.b_2.a(moduleContext.a(), it)
                c80.a_2.a(it)
            }


            l80.a_2(
                moduleContext.b(),
                CompaniesViewModel::class, null,
                { params: p80.a_2 ->
                    CompaniesViewModel(
                        params.a<List<*>>(0, List::class),
                        g<FinishAuthenticationUseCase>(FinishAuthenticationUseCase::class, null, null)
                    )
                },
                l80.e_2.Factory, emptyList(), moduleContext.f(false)
            ).also {
                o80.b_2.a(moduleContext.a(), it)
                c80.a_2.a(it)
            }


            l80.a_2(
                moduleContext.b(),
                CompanySelectViewModel::class, null,
                { params: p80.a_2 ->
                    CompanySelectViewModel(
                        params.a<String>(0, String::class),
                        g<GetCompaniesUseCase>(GetCompaniesUseCase::class, null, null),
                        g<FinishAuthenticationUseCase>(FinishAuthenticationUseCase::class, null, null),
                        g<GetUserContactsForAuthUseCase>(GetUserContactsForAuthUseCase::class, null, null)
                    )
                },
                l80.e_2.Factory, emptyList(), moduleContext.f(false)
            ).also {
                o80.b_2.a(moduleContext.a(), it)
                c80.a_2.a(it)
            }


            l80.a_2(
                moduleContext.b(),
                StatementViewModel::class, null,
                { _: p80.a_2 ->
                    StatementViewModel(
                        g<StatementUseCase>(StatementUseCase::class, null, null),
                        g<CompositeHolder>(CompositeHolder::class, null, null)
                    )
                },
                l80.e_2.Factory, emptyList(), moduleContext.f(false)
            ).also {
                o80.b_2.a(moduleContext.a(), it)
                c80.a_2.a(it)
            }


            l80.a_2(
                moduleContext.b(),
                MibeRixViewModel::class, null,
                { _: p80.a_2 ->
                    MibeRixViewModel(
                        g<Context>(Context::class, null, null),
                        g<MibeRixUseCase>(MibeRixUseCase::class, null, null),
                        g<DeviceRegistrar>(DeviceRegistrar::class, null, null),
                        g<AccountStatementView>(AccountStatementView::class, null, null),
                        g<DeviceInfoUseCase>(DeviceInfoUseCase::class, null, null),
                        g<DeviceTrustStateUseCase>(DeviceTrustStateUseCase::class, null, null),
                        g<PasscodeUseCase>(PasscodeUseCase::class, null, null),
                        g<ScaDeviceAuthorizer>(ScaDeviceAuthorizer::class, null, null),
                        g<SessionProvider>(SessionProvider::class, null, null),
                        g<Api>(Api::class, null, null)
                    )
                },
                l80.e_2.Factory, emptyList(), moduleContext.f(false)
            ).also {
                o80.b_2.a(moduleContext.a(), it)
                c80.a_2.a(it)
            }


            l80.a_2(
                moduleContext.b(),
                SettingsViewModel::class, null,
                { _: p80.a_2 ->
                    SettingsViewModel(
                        g<UserSettingsUseCase>(UserSettingsUseCase::class, null, null),
                        g<SettingsUpdateUseCase>(SettingsUpdateUseCase::class, null, null)
                    )
                },
                l80.e_2.Factory, emptyList(), moduleContext.f(false)
            ).also {
                o80.b_2.a(moduleContext.a(), it)
                c80.a_2.a(it)
            }


            l80.a_2(
                moduleContext.b(),
                ScaVerificationViewModel::class, null,
                { _: p80.a_2 ->
                    ScaVerificationViewModel(
                        g<ScaVerificationUseCase>(ScaVerificationUseCase::class, null, null),
                        g<ScaCodeUseCase>(ScaCodeUseCase::class, null, null),
                        g<GetUserContactsForAuthUseCase>(GetUserContactsForAuthUseCase::class, null, null),
                        g<UserSettingsUseCase>(UserSettingsUseCase::class, null, null),
                        g<Application>(Application::class, null, null)
                    )
                },
                l80.e_2.Factory, emptyList(), moduleContext.f(false)
            ).also {
                o80.b_2.a(moduleContext.a(), it)
                c80.a_2.a(it)
            }


            l80.a_2(
                moduleContext.b(),
                ContactViewModel2::class, null,
                { _: p80.a_2 ->
                    ContactViewModel2(
                        g<ContactUseCase>(ContactUseCase::class, null, null),
                        g<ContactListUseCase>(ContactListUseCase::class, null, null),
                        g<ProcessAccountListLoader>(ProcessAccountListLoader::class, null, null),
                        g<ContactDetailsUseCase>(ContactDetailsUseCase::class, null, null),
                        g<ContactUpdateUseCase>(ContactUpdateUseCase::class, null, null),
                        g<AccountStatementView>(AccountStatementView::class, null, null),
                        g<ContactSyncUseCase>(ContactSyncUseCase::class, null, null),
                        g<OnBoardingUseCase>(OnBoardingUseCase::class, null, null),
                        g<OnBoardingFlowReferenceProvider>(OnBoardingFlowReferenceProvider::class, null, null),
                        g<GetSettingUseCase>(GetSettingUseCase::class, null, null),
                        g<OnBoardingStateUseCase>(OnBoardingStateUseCase::class, null, null),
                        g<ProfileHolder>(ProfileHolder::class, null, null),
                        g<ResolverHolder>(ResolverHolder::class, null, null),
                        g<SessionHolder>(SessionHolder::class, null, null),
                        g<SessionProvider>(SessionProvider::class, null, null),
                        g<Api>(Api::class, null, null),
                        g<LocaleManager>(LocaleManager::class, null, null),
                        g<BaseActivity2>(BaseActivity2::class, null, null),
                        g<EventTracker.EventLogger>(EventTracker.EventLogger::class, null, null)
                    )
                },
                l80.e_2.Factory, emptyList(), moduleContext.f(false)
            ).also {
                o80.b_2.a(moduleContext.a(), it)
                c80.a_2.a(it)
            }


            l80.a_2(
                moduleContext.b(),
                AuthSettingsHolder::class, null,
                { _: p80.a_2 ->
                    AuthSettingsHolder(g<Builder.AuthSettings>(Builder.AuthSettings::class, null, null))
                },
                l80.e_2.Factory, emptyList(), moduleContext.f(false)
            ).also {
                o80.b_2.a(moduleContext.a(), it)
                c80.a_2.a(it)
            }


            l80.a_2(
                moduleContext.b(),
                PasscodeViewModel::class, null,
                { _: p80.a_2 ->
                    PasscodeViewModel(
                        g<PasscodeUseCase>(PasscodeUseCase::class, null, null),
                        g<SessionProvider>(SessionProvider::class, null, null)
                    )
                },
                l80.e_2.Factory, emptyList(), moduleContext.f(false)
            ).also {
                o80.b_2.a(moduleContext.a(), it)
                c80.a_2.a(it)
            }


        }
    }

    /**
     * Built once when AppModule2 is first accessed. The two false flags are passed unchanged and
     * are not interpreted here.
     */
    private val module = u80.b_2.b(false, false, ModuleDefinition)

    /**
     * Returns the same instance on every call. Callers share one module value rather than
     * receiving a rebuilt one.
     */
    fun getModule(): o80.a_2 {
        return module
    }
}
