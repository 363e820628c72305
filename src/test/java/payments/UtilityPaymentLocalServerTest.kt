/*
 * Builds one payment use case over the payment repository in the constructor and calls it twice,
 * blocking each time. The two requests differ only in the amount. The server's state is then read
 * directly to confirm two things: the accepted payment left a TO_SIGN document under the returned
 * docKey, and the refused one returned none.
 */
package payments

import app.api.mapper.ApiMapper
import app.form.model.PaymentParameter
import app.form.model.PaymentParameterField
import app.form.model.PaymentResultStatus
import app.paymentservices.ApolloPaymentServiceRepository
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import payment.catalog.PaymentRequest
import payment.category.PaymentCategoryRepositoryImpl
import sca.mapper.SignRowMapper
import usecase.DetailUseCase

/**
 * Pay one bill or service: the payment form's payment command through the app's use case,
 * repository, mapper and Apollo data source against the local stand-in of the GraphQL API.
 */
class UtilityPaymentLocalServerTest {

    private val server = LocalBankServer.start()
    private val payService: DetailUseCase

    init {
        val client = localApolloClient(server)
        payService = DetailUseCase(
            PaymentCategoryRepositoryImpl(ApolloPaymentServiceRepository(DirectApolloRxFactory(client)), ApiMapper(SignRowMapper(), server.baseUrl))
        )
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The requests are for service 2002 and action 1, with no template. Each of the three
     * parameters carries a single field, and only the amount text varies between calls.
     */
    private fun payment(amount: String) = PaymentRequest(
        serviceId = 2002, actionId = 1, templateId = null,
        paymentParameters = listOf(
            PaymentParameter(1, "abonentCode", listOf(PaymentParameterField(11, "abonentCode", "778-120"))),
            PaymentParameter(2, "amount", listOf(PaymentParameterField(21, "amount", amount))),
            PaymentParameter(3, "account", listOf(PaymentParameterField(31, "account", "GE00LB0000000000000101"))),
        )
    )

    @Test
    fun utilityPaymentCreatesADocumentToSign() {
        // 45.30 is within what account GE00LB0000000000000101 holds, so the payment succeeds.
        val paid = payService.execute(payment("45.30")).blockingGet()
        assertEquals(PaymentResultStatus.SUCCESS, paid.status)
        assertEquals(listOf("Water supply"), paid.resultParameters?.map { it.parameterValue })
        assertEquals(1, paid.signRows.size)
        val docKey = requireNotNull(paid.docKey)
        // Each stored document is a map. docKey is read as Number and converted with toLong so
        // that either an Int or a Long stored value compares equal to the returned key.
        assertTrue(server.state.documents.any { (it["docKey"] as Number).toLong() == docKey && it["status"] == "TO_SIGN" })

        // More than the account holds is refused and no document is made.
        val refused = payService.execute(payment("999999")).blockingGet()
        // 999999 is more than the account holds, so the server answers with an error message
        // instead of a document.
        assertEquals(PaymentResultStatus.ERROR, refused.status)
        assertEquals("Insufficient funds", refused.message)
        assertEquals(null, refused.docKey)
    }
}
