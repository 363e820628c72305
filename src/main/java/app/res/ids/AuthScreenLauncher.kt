package app.res.ids

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.auth.login.LoginViewModel
import app.auth.login.SignInFragment
import app.clientinfo.ApolloClientInfoProvider
import app.di5.LocaleChangerFactory
import app.login.AccessTokenLoader
import app.login.BiometricLoginAndStoreLoginInfoUseCase
import app.login.FinishAuthenticationUseCase
import app.login.GetCompaniesUseCase
import app.login.GetSettingUseCase
import app.login.GetUserContactsForAuthUseCase
import app.login.OnAfterAuthErrorUseCase
import app.login.PassCodeLoginAndStoreLoginInfoUseCase
import app.login.PasswordLoginAndStoreLoginInfoUseCase
import app.login.ProcessAccountListFetcher
import app.login.RequestOtpUseCase
import app.login.VerifyOneTimePasswordUseCase
import app.res.ids.AuthScreenConfig.AuthRequest.Builder.AuthCallbacks
import app.res.ids.AuthScreenConfig.AuthRequest.Builder.AuthExtras
import app.settings3.AppSettingsRemoteDataSourceImpl
import app.settings3.AppSettingsRepositoryImpl
import app.settings3.SsoRepositoryImpl
import app.tmx.session.SessionProvider
import app.tmx.session.SessionProviderImpl
import clientinfo.ClientInfoSource
import com.google.gson.Gson
import company2.CompanySelectViewModel
import app.di2.clientModules
import app.res.ids.AuthScreenConfig.AuthRequest.AuthResult
import app.res.ids.AuthScreenConfig.AuthRequest.Result
import app.res.ids.AuthScreenConfig.AuthSettings
import app.res.ids.AuthScreenConfig.CurrentSessionHolder
import app.res.ids.AuthScreenConfig.PendingAuthHolder
import app.settings3.AppSettingsRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import sca.verification.LoadState
import sso.flow.Api
import sso.flow.ApolloClientConfig
import sso.flow.ClientConfig
import sso.flow.DeviceManagementApi
import sso.flow.ScaApi
import viewmodel.TrustDeviceViewModel

/*
 * The parts of [AuthScreenConfig] that reach the sign-in screens and the client's dependency
 * graph: starting the client and showing its sign-in screen.
 */

/**
 * Keeps the settings, opens the stored session and starts the client's dependency graph. Must
 * run once, from Application.onCreate, before any sign-in screen is shown.
 */
fun AuthScreenConfig.initialize(context: Context, settings: AuthSettings) {
    val appContext = context.applicationContext
    configure(appContext, settings)
    startKoin {
        androidContext(appContext)
        modules(
            clientModules(settings) + module {
                single { authRequestFlow }
                single { Api(get(), appContext.getSharedPreferences(AuthScreenConfig.STORAGE_PREFERENCES, Context.MODE_PRIVATE), CurrentSessionHolder.session) }
                single<ClientConfig> { ApolloClientConfig(get()) }
                single<AppSettingsRepository> {
                    AppSettingsRepositoryImpl(
                        SsoRepositoryImpl(appContext.getSharedPreferences(SETTINGS_PREFERENCES, Context.MODE_PRIVATE)),
                        AppSettingsRemoteDataSourceImpl(get()),
                    )
                }
                factory { GetSettingUseCase(get()) }
                single<SessionProvider> { SessionProviderImpl(get(), Gson()) }
                factory { ClientInfoSource(ApolloClientInfoProvider(get())) }
                single { OnAfterAuthErrorUseCase() }
                factory { PasswordLoginAndStoreLoginInfoUseCase(get()) }
                factory { PassCodeLoginAndStoreLoginInfoUseCase(get()) }
                factory { BiometricLoginAndStoreLoginInfoUseCase(get()) }
                factory { FinishAuthenticationUseCase(get(), get()) }
                factory { AccessTokenLoader(get()) }
                factory { GetCompaniesUseCase(get(), get()) }
                factory { ProcessAccountListFetcher(get()) }
                factory { GetUserContactsForAuthUseCase(get()) }
                factory { RequestOtpUseCase(get()) }
                factory { VerifyOneTimePasswordUseCase(get()) }
                // LocaleManager's locale change tells the server through it (LocaleManagerDefaults).
                factory(definition = LocaleChangerFactory)
                // One sign-in screen's view model, shared by its child screens; the request's
                // extras (the first parameter) give the mode.
                viewModel { params ->
                    LoginViewModel(
                        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                        params.get<AuthExtras>().mode,
                        AuthCallbacks(PendingAuthHolder.postAuth(), get()),
                    )
                }
                // The company choice sheet's view model (company switch); its parameter is the key of
                // the company signed in now, which the sheet does not offer again.
                viewModel { params -> CompanySelectViewModel(params.getOrNull<String>(), get(), get(), get()) }
                // The SCA verification dialog's view model, over the sign-in server's SCA calls.
                viewModel { LoadState(ScaApi(get()), get()) }
                // The trusted-devices screen's view model (MibeRixFragment), over the sign-in
                // server's device-management calls.
                viewModel { TrustDeviceViewModel(DeviceManagementApi(get())) }
            },
        )
    }
}

/**
 * Shows the sign-in screen in [container] (unless the activity restored it already) and
 * emits one [Result] when the user signs in or cancels.
 */
fun AuthScreenConfig.AuthRequest.Builder.start(activity: FragmentActivity, container: ViewGroup?): Observable<Result> {
    requireNotNull(container) { "The sign-in screen needs a container view" }
    val extras = extras()
    // The server's settings are refreshed while the screen is shown; the screen starts the
    // sign-in once they are in (AuthScreenConfig.usernameCompletable).
    val settingsRefresh = AuthScreenConfig
        .refreshSettings(GlobalContext.get().get<AppSettingsRepository>())
        .onErrorComplete()
        .subscribeOn(Schedulers.io())
        .toObservable<AuthResult>()
    return Observable.merge(settingsRefresh, AuthScreenConfig.authRequestFlow.results())
        .doOnSubscribe {
            PendingAuthHolder.set(extras, CurrentSessionHolder.session.username, postAuthAction())
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.findFragmentById(container.id) == null) {
                fragmentManager.beginTransaction()
                    .replace(container.id, SignInFragment.newInstance(extras))
                    .commit()
            }
        }
        .concatMap { result ->
            when (result) {
                is AuthResult.SignedIn -> Observable.just<Result>(onSignedIn(result))
                is AuthResult.Cancelled -> Observable.just<Result>(Result.Cancelled)
                is AuthResult.ChangeFlow -> Observable.empty()
            }
        }
        .take(1)
}

/** Where the server's settings are kept on the device (see app.settings3.SsoRepositoryImpl). */
private const val SETTINGS_PREFERENCES = "sso_client_settings"

