package contacts

import app.banker.BankerInfoMapper
import app.banking.BankerInfoRepositoryImpl
import contact.ContactRemoteDataSource
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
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
        val client = localApolloClient(server)
        val repository = BankerInfoRepositoryImpl(
            ContactRemoteDataSource(DirectApolloRxFactory(client)),
            BankerInfoMapper(server.baseUrl + "files/")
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
