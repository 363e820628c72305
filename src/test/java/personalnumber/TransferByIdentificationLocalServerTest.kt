package personalnumber

import app.transfer.form.TransferFormStore
import app.transfers2.GetAccountsByIdentificationUseCase
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import sca.mapper.SignRowMapper
import transfer.mapping.TransferMapper
import transferdatasource.TransfersRemoteDataSourceImpl
import transfers.data.TransfersRepositoryImpl

/**
 * Transfer by the recipient's identification number: the search the personal-number screen
 * makes from its source account, through the use case of its view model, the app's transfers
 * repository and Apollo data source, against the local stand-in of the API.
 */
class TransferByIdentificationLocalServerTest {

    private val server = LocalBankServer.start()
    private val searchRecipient: GetAccountsByIdentificationUseCase

    init {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        searchRecipient = GetAccountsByIdentificationUseCase(
            TransfersRepositoryImpl(
                TransfersRemoteDataSourceImpl(factory),
                TransferFormStore(),
                TransferMapper(SignRowMapper(), server.baseUrl)
            )
        )
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun recipientAndAccountsAreFoundByNumber() {
        val found = searchRecipient.getAccountsByIdentification("01001012345", 5001L).blockingGet()
        assertEquals(listOf("Giorgi Kapanadze"), found.map { it.beneficiaryName })
        assertEquals(
            listOf(7101L to "GE00LB0000000000007101", 7102L to "GE00LB0000000000007102"),
            found.single().accounts.orEmpty().map { it.accountKey to it.accountNumber }
        )

        // A number nobody holds finds no recipient.
        assertEquals(emptyList<Any>(), searchRecipient.getAccountsByIdentification("99999999999", 5001L).blockingGet())
    }
}
