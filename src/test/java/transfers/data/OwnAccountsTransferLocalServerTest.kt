/*
 * Drives a transfer between own accounts through the app's fetchers and use case against a local
 * server that each test instance starts for itself. The own-accounts source list yields one
 * account's key, that key and its currency select the destinations, and a draft to the first
 * destination goes through the transfer use case. Both fetchers share one repository, and the use
 * case shares its Apollo factory, so all calls reach the same server state.
 */
package transfers.data

import app.banking.input.TransferType
import app.transfer.form.TransferFormStore
import app.transfer.model.PaymentDraft
import app.transfers.fetch.TransferAccountsLoader
import app.transfers.fetch.TransferTypeAccountsFetcher
import app.transfers2.CreateTransferUseCase
import app.account.mapper.AccountMapper
import app.mapper4.BackgroundMapper
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.ApolloTransferRepository
import sca.mapper.SignRowMapper
import transfer.mapping.TransferMapper
import transferdatasource.TransfersRemoteDataSourceImpl

/**
 * Transfer between own accounts, through the app's account fetchers and transfer use case
 * against the local stand-in of the GraphQL API: source accounts, the destinations of the chosen
 * source, then the TransferBetweenMyAccounts document waiting for a signature.
 */
class OwnAccountsTransferLocalServerTest {

    /**
     * Started while the instance is built, before init makes a client from its address; JUnit
     * builds a new instance for each test, so each test gets a fresh server and state.
     */
    private val server = LocalBankServer.start()
    private val sourceAccounts: TransferTypeAccountsFetcher
    private val destinationAccounts: TransferAccountsLoader
    private val createTransfer: CreateTransferUseCase

    init {
        val client = localApolloClient(server)
        val factory = DirectApolloRxFactory(client)
        val accounts = ApolloTransferRepository(factory, AccountMapper(BackgroundMapper(server.baseUrl)))
        sourceAccounts = TransferTypeAccountsFetcher(accounts)
        destinationAccounts = TransferAccountsLoader(accounts)
        createTransfer = CreateTransferUseCase(
            TransfersRepositoryImpl(
                TransfersRemoteDataSourceImpl(factory),
                TransferFormStore(),
                TransferMapper(SignRowMapper(), server.baseUrl)
            )
        )
    }

    /**
     * Stops the server that this instance started, once its test has run.
     */
    @After
    fun stopServer() = server.stop()

    @Test
    fun ownAccountsTransferCreatesADocumentToSign() {
        val sources = sourceAccounts.fetchByTransferTypes(listOf(TransferType.TRANSFER_OWN_ACCOUNTS), false).blockingGet()
        val source = sources.firstOrNull { it.accountNumber == "GE00LB0000000000000101" }
            ?: throw AssertionError("source accounts: ${sources.map { it.accountNumber to it.ccy }}")
        // single() throws unless the account holds exactly one currency amount; that amount's key
        // names the source in every later call.
        val sourceKey = requireNotNull(source.currencyAmounts?.single()?.accountKey)

        val destinations = destinationAccounts.fetchTransferAccounts(sourceKey, TransferType.TRANSFER_OWN_ACCOUNTS, "GEL").blockingGet()
        // The other GEL account and the GEL deposit's own account (its Add money).
        assertEquals(listOf("GE00LB0000000000000102", "GE00LB0000000000000701"), destinations.map { it.accountNumber })

        val draft = PaymentDraft(
            currency = "GEL", sourceAccountKey = sourceKey, sourceAccountNumber = source.accountNumber,
            beneficiaryAccountNumber = destinations.first().accountNumber, amount = BigDecimal("150.00"), nomination = "Payroll top-up"
        )
        // blockingGet waits on the test thread for the document the server created.
        val created = createTransfer.create(draft).blockingGet()
        assertEquals(true, created.resultCodes?.isSuccessfulCode)
        assertTrue(requireNotNull(created.docKey) > 0)
        assertEquals(1, created.signRows?.size)

        // More than the source's available balance is refused and no document is made.
        val refused = createTransfer.create(
            PaymentDraft(currency = "GEL", sourceAccountKey = sourceKey, sourceAccountNumber = source.accountNumber,
                beneficiaryAccountNumber = destinations.first().accountNumber, amount = BigDecimal("999999"), nomination = "x")
        ).blockingGet()
        // The refused draft keeps the same accounts and changes only the amount, so the error
        // comes from the amount check, and no docKey is returned.
        assertEquals(true, refused.resultCodes?.isErrorCode)
        assertEquals(null, refused.docKey)
    }
}
