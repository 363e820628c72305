package contacts

import app.banker.BankerInfoMapper
import app.banking.BankerInfoRepositoryImpl
import app.di.EnvironmentUrls
import com.apollographql.apollo.ApolloClient
import contact.ContactRemoteDataSource
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import localserver.DirectApolloRxFactory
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
