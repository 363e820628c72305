package localserver

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.apollo.ApolloRxFactory
import app.di.EnvironmentUrls
import app.login.GetSettingUseCase
import app.settings3.AppSettingsRemoteDataSourceImpl
import app.settings3.AppSettingsRepositoryImpl
import app.settings3.SsoRepositoryImpl
import app.tmx.session.SessionProviderImpl
import com.google.gson.Gson
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import io.reactivex.Observable
import io.reactivex.Single
import network.NetworkAdapters
import network.registerAdapters
import okhttp3.OkHttpClient
import tmx.TmxProfilingImpl

/**
 * The tests' Apollo call factory: sends each call once, as the app's factory does when no token
 * refresh is needed.
 */
class DirectApolloRxFactory(private val client: ApolloClient) : ApolloRxFactory() {
    override fun <D : Operation.Data, T, V : Operation.Variables> mutateWithRefresh(
        mutation: Mutation<D, T, V>,
        configure: (ApolloMutationCall<T>) -> ApolloMutationCall<T>,
        tryRefreshToken: Boolean
    ): Single<Response<T>> = Rx2Apollo.from(configure(client.mutate(mutation))).singleOrError()

    override fun <D : Operation.Data, T, V : Operation.Variables> queryWithRefresh(
        query: Query<D, T, V>,
        configure: (ApolloQueryCall<T>) -> ApolloQueryCall<T>,
        tryRefreshToken: Boolean
    ): Observable<Response<T>> = Rx2Apollo.from(configure(client.query(query)))
}

/**
 * Points the LOCAL environment at [server] and builds the Apollo client the app's network module
 * builds, with the app's custom scalar adapters.
 */
fun localApolloClient(server: LocalBankServer): ApolloClient {
    System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
    val environment = TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls)
    return registerAdapters(
        ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl(environment.serverUrl),
        NetworkAdapters.getAdapterMap()
    ).build()
}

/**
 * The device profiling AppComponent.tmx() gives the view models, over the session provider the
 * sign-in client's graph binds (AuthScreenConfig.initialize): TMX flags from the settings stored on
 * the device, sessions from the SolneDor SDK (stand-in).
 */
fun localTmxProfiling(server: LocalBankServer): TmxProfilingImpl {
    val stored = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("sso_client_settings", Context.MODE_PRIVATE)
    val settings = AppSettingsRepositoryImpl(SsoRepositoryImpl(stored), AppSettingsRemoteDataSourceImpl(api.ApolloRxFactory(localApolloClient(server))))
    // The server's settings, with the forms it profiles, as the sign-in screen stores them.
    settings.refreshSettings().blockingAwait()
    return TmxProfilingImpl(SessionProviderImpl(GetSettingUseCase(settings), Gson()))
}
