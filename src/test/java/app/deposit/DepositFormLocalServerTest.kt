package app.deposit

import android.app.Application
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.mapper5.DepositMapper
import app.model.operation.OperationResult
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sca.mapper.SignRowMapper
import java.math.BigDecimal
import java.util.Date

/**
 * Opening a deposit, the form's questions to the local stand-in of the GraphQL API through
 * the deposit service and its Apollo repository: the products, a product's currencies, its terms for
 * the amount (the shortest that reaches a maturity date), and a term's rate in a currency, refused
 * in a currency the product is not offered in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositFormLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun formAsksProductsCurrenciesTermsAndRates() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val resultMapper = ResultMapper()
        val service = DepositServiceImpl(ApolloDepositRepository(factory, factory),
            DepositMapper(ContractMapper(resultMapper), resultMapper, SignRowMapper(), server.baseUrl), CheckoutStore())

        assertEquals(listOf("TERM", "CALL"), service.getDepositTypes().blockingGet().map { it.prodType })
        assertEquals(listOf("GEL", "USD"), service.getProductsByType("CALL").blockingGet().map { it.ccy })
        assertEquals(listOf("6", "12", "24"), service.getDepositOffers("TERM", BigDecimal(5000), null).blockingGet().map { it.period })
        val inTenMonths = Date(System.currentTimeMillis() + 300L * 24 * 3600 * 1000)
        val term = service.getDepositOffers("TERM", BigDecimal(5000), inTenMonths).blockingGet().single()
        assertEquals("12", term.period)

        val usd = service.getDepositCalculation(term.agreeTypeId, BigDecimal(5000), "USD", null).blockingGet()
        assertEquals(BigDecimal("3.0"), usd.interestRate)
        // The interest 5000 USD earns in the 12 months at 3%, less the 5% tax on it.
        assertEquals(0, BigDecimal("142.50").compareTo(usd.interestAfterTax))
        val refused = service.getDepositCalculation(2201, BigDecimal(5000), "EUR", null).blockingGet()
        assertEquals(OperationResult.OperationResultStatus.ERROR, refused.operationResult?.resultStatus)
    }
}
