package app.res.ids

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.auth.login.SignInFragment
import app.di2.clientModules
import app.res.ids.AuthScreenConfig.AuthRequest.AuthResult
import app.res.ids.AuthScreenConfig.AuthRequest.Result
import app.res.ids.AuthScreenConfig.AuthSettings
import app.res.ids.AuthScreenConfig.CurrentSessionHolder
import app.res.ids.AuthScreenConfig.PendingAuthHolder
import io.reactivex.Observable
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import sso.flow.Api
import sso.flow.ApolloClientConfig
import sso.flow.ClientConfig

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
    return AuthScreenConfig.authRequestFlow.results()
        .doOnSubscribe {
            PendingAuthHolder.set(extras, CurrentSessionHolder.session.username)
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
