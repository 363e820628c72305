package contacts

import app.apollo.ApolloRxFactory
import app.banker.BankerInfoMapper
import app.banking.BankerInfoRepositoryImpl
import app.di.EnvironmentUrls
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import contact.ContactRemoteDataSource
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import io.reactivex.Observable
import io.reactivex.Single
import localserver.LocalBankServer
import network.NetworkAdapters
import network.registerAdapters
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The contact screen's banker, through GetContactInfoUseCase and the banker repository against the
 * local stand-in of the GraphQL API: the data file's banker, with the photo path resolved against
 * the files address.
 */
class ContactInfoLocalServerTest {

    /** Sends each call once, as the app's factory does when no token refresh is needed. */
    private class DirectApolloRxFactory(private val client: ApolloClient) : ApolloRxFactory() {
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

    private val server = LocalBankServer.start()
    private val useCase: GetContactInfoUseCase

    init {
        System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
        val environment = TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls)
        val client = registerAdapters(
            ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl(environment.serverUrl),
            NetworkAdapters.getAdapterMap()
        ).build()
        val repository = BankerInfoRepositoryImpl(
            ContactRemoteDataSource(DirectApolloRxFactory(client)),
            BankerInfoMapper(server.baseUrl)
        )
        useCase = GetContactInfoUseCase(repository)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun bankerComesFromTheServerWithThePhotoOnTheFilesAddress() {
        val banker = useCase.getContacts().blockingGet()
        assertEquals("Nino Beridze", banker.name)
        assertEquals("+995322444444", banker.phoneNumber)
        assertEquals("n.beridze@bank.example", banker.email)
        assertEquals("${server.baseUrl}files/bankers/501.png", banker.photoUrl)
    }
}
