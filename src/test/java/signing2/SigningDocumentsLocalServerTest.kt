package signing2

import app.banking.input.DocumentKind
import app.banking.input.FeatureFlag
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.sca2.ApolloSignatureGateway
import app.signing.FilterRequest
import app.signing.mapper.SigningResponseMapper
import app.signing2.SignedItemFilter
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import signing.Warning
import org.junit.Test
import sca.data.ScaSigningRepository
import sca.mapper.PaymentMapper
import sca.mapper.SignResultMapper
import sca.mapper.SignRowMapper
import signing.SigningInput
import signing.SigningOperation
import signingdatasource.SigningRemoteDataSourceImpl

/**
 * Transfer documents to sign: the transfers tab's list (SignedItemFilter through
 * SigningRepositoryImpl and the Apollo DocumentsApi) against the local stand-in of the GraphQL
 * API, then the listed document's sign rows signed through the app's signing repository, which
 * answers with the signature to confirm (its type asks for the one-time code).
 */
class SigningDocumentsLocalServerTest {

    private val server = LocalBankServer.start()
    private val transferDocuments: SignedItemFilter
    private val signing: ScaSigningRepository

    init {
        val client = localApolloClient(server)
        val factory = DirectApolloRxFactory(client)
        val repository = SigningRepositoryImpl(
            SigningRemoteDataSourceImpl(factory),
            SigningResponseMapper(SignRowMapper(), ContractMapper(ResultMapper()), PaymentMapper(), server.baseUrl)
        )
        transferDocuments = SignedItemFilter(repository)
        signing = ScaSigningRepository(ApolloSignatureGateway(factory), SignResultMapper(), SignRowMapper())
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun transferDocumentIsListedAndSigned() {
        val firstPage = FilterRequest(null, 20, null)
        val listed = transferDocuments.filterItems(firstPage).blockingGet()
        assertEquals(1, listed.quantity)
        val document = listed.signableObjects.single()
        assertEquals(100001L, document.docKey)
        assertEquals(0, BigDecimal("2400").compareTo(document.amount))
        assertEquals("Office rent, December", document.nomination)
        val rows = requireNotNull(document.signRows)
        assertEquals(listOf(100001L), rows.map { it.referenceKey })

        val input = SigningInput(
            signableObjectType = DocumentKind.DOCUMENT, signRowItems = rows, docTypes = emptyList(),
            signatureType = null, signature = null, smsCode = null, warningLevel = FeatureFlag.ALL_WARNINGS,
            skipOtpValidation = null,
        )
        val result = signing.sign(
            SigningOperation.DocumentSigningOperation(input), DocumentKind.DOCUMENT, rows,
            null, null, null, FeatureFlag.ALL_WARNINGS, null
        ).blockingGet()

        // A transfer to another bank asks for the one-time code first (see TransferSigningLocalServerTest): it still waits.
        assertTrue(result.error is Warning.SignatureWarning)
        assertEquals(1, transferDocuments.filterItems(FilterRequest(null, 20, null)).blockingGet().quantity)
    }
}
