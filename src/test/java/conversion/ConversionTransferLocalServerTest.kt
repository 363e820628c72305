/*
 * Builds the currency-quote and transfer-creation use cases over a single Apollo factory bound to
 * a local server, then checks four things in turn: a GEL to USD quote, a GEL to USD conversion
 * that yields a signable document, a EUR to GEL conversion whose stored amount equivalent is read
 * back from the server's own state, and a same-currency conversion that is refused. Because both
 * use cases share the factory, every document they create lands in the same server state that the
 * test inspects.
 */
package conversion

import app.mapping.AmountMapper
import app.transfer.form.TransferFormStore
import app.transfer.model.ConversionDraft
import app.transfers2.CreateTransferUseCase
import currency.usecase.ConvertCurrencyUseCase
import currency2.CurrencyRepositoryImpl
import exchange.ApolloExchangeApi
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sca.mapper.SignRowMapper
import transfer.mapping.TransferMapper
import transferdatasource.TransfersRemoteDataSourceImpl
import transfers.data.TransfersRepositoryImpl

/**
 * Conversion between own accounts: the quote and the conversion document the conversion
 * form's view model asks for, through its use cases, the app's repositories and Apollo data
 * sources, against the local stand-in of the API.
 */
class ConversionTransferLocalServerTest {

    /**
     * Started when the instance is built, so each test method gets its own server; stopServer
     * shuts it down afterwards.
     */
    private val server = LocalBankServer.start()
    private val quote: ConvertCurrencyUseCase
    private val createTransfer: CreateTransferUseCase

    init {
        // A single factory feeds both repository chains, so requests from either reach the same
        // server.
        val factory = DirectApolloRxFactory(localApolloClient(server))
        quote = ConvertCurrencyUseCase(CurrencyRepositoryImpl(ApolloExchangeApi(factory), AmountMapper()))
        createTransfer = CreateTransferUseCase(
            TransfersRepositoryImpl(
                TransfersRemoteDataSourceImpl(factory),
                TransferFormStore(),
                TransferMapper(SignRowMapper(), server.baseUrl)
            )
        )
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Fixes the source as account key 5001 in GEL, with no template, rate or equivalent; only the
     * destination, its currency and the amount vary. For example, draft("GE00LB0000000000000103",
     * "USD", "270") converts 270 GEL into the USD account.
     */
    private fun draft(destination: String, currency: String, amount: String) = ConversionDraft(
        templateId = null, sourceAccountKey = 5001L, sourceAccountNumber = "GE00LB0000000000000101", sourceCurrency = "GEL",
        destinationAccountNumber = destination, destinationCurrency = currency, amount = BigDecimal(amount),
        rate = null, additionalInfo = "Conversion", amountEquivalent = null
    )

    @Test
    fun conversionIsQuotedAndCreatedForSigning() {
        // assertEquals on BigDecimal uses equals, which compares scale, so the quote must come
        // back as exactly 100.00, not 100 or 100.000.
        assertEquals(BigDecimal("100.00"), quote.convert("GEL", "USD", BigDecimal("270")).blockingGet().amount)

        val created = createTransfer.create(draft("GE00LB0000000000000103", "USD", "270")).blockingGet()
        // resultCodes is nullable, so a missing code fails here as null against true rather than
        // with an exception.
        assertEquals(true, created.resultCodes?.isSuccessfulCode)
        // requireNotNull throws if the server gave the created document no key.
        assertTrue(requireNotNull(created.docKey) > 0)
        assertEquals(1, created.signRows?.size)

        // 193.55 EUR at a requested 3.1 is 600.005 GEL: credited as the app shows it, 600.00.
        val euros = createTransfer.create(ConversionDraft(templateId = null, sourceAccountKey = 5004L, sourceAccountNumber = "GE00LB0000000000000104",
            sourceCurrency = "EUR", destinationAccountNumber = "GE00LB0000000000000101", destinationCurrency = "GEL", amount = BigDecimal("193.55"),
            rate = BigDecimal("3.1"), additionalInfo = "Conversion", amountEquivalent = BigDecimal("600.00"))).blockingGet()
        // single fails if no stored document has this key, or more than one does; comparing the
        // text also pins the scale, so 600.005 or 600.0 would fail.
        assertEquals("600.00", server.state.documents.single { it["docKey"] == euros.docKey }["amountEquivalent"].toString())

        // Converting into an account of the same currency is refused and no document is made.
        val refused = createTransfer.create(draft("GE00LB0000000000000102", "GEL", "10")).blockingGet()
        // The refusal comes back as a value carrying an error code, not as a failed Single, so
        // blockingGet returns normally.
        assertEquals(true, refused.resultCodes?.isErrorCode)
        assertEquals(null, refused.docKey)
    }
}
