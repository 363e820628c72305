/*
 * Checks the merchant path through the app's layers: the constructor builds one repository over
 * the local server's Apollo client, and two use cases then call it in turn. The first call looks
 * up the merchant, and the second fetches one page of POS operations from a request built from a
 * date filter. Each Rx result is read with blockingGet, so the test needs no looper or runner.
 * Each test instance starts its own server in a field initializer, and the @After method stops it.
 */
package merchantrepository

import app.daterange.DateRangePreset
import app.ecommerce.model.LastTransactionsFactory
import app.ecommerce.model.PosOperationStatusField.PosOperationStatus
import app.mapper2.ResponseMapper
import app.query.GetMerchantUseCase
import app.query.GetPagedPaymentsUseCase
import app.remote.apollo.ApolloRemoteDataSource
import ge.bog.merchants.presentation.filter.OperationsFilter
import ge.bog.merchants.presentation.filter.toModel
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The merchant dashboard's POS operations through the app's use cases,
 * MerchantsRepositoryImpl, ApolloRemoteDataSource and ResponseMapper against the local stand-in of
 * the GraphQL API: the merchant has POS, and a page of its operations is mapped from the server's.
 */
class MerchantsLocalServerTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly started
     * server.
     */
    private val server = LocalBankServer.start()
    private val repository: MerchantsRepositoryImpl

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the server above
     * is already started when its baseUrl is read here.
     */
    init {
        val client = localApolloClient(server)
        repository = MerchantsRepositoryImpl(ApolloRemoteDataSource(DirectApolloRxFactory(client)), ResponseMapper())
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun aPageOfPosOperationsIsMappedFromTheServer() {
        // The merchant must report POS access and transaction permission before the operations
        // page below is asked for.
        val merchant = GetMerchantUseCase(repository).getMerchant().blockingGet()
        assertEquals(true, merchant.hasPos)
        assertEquals(true, merchant.permissions?.merchantTransactions)

        val filter = OperationsFilter.PosOperationsFilter(dateRange = DateRangePreset.LAST_TWO_YEAR).toModel()
        // The page's nextPage is compared with this same request object at the end of the test.
        val request = LastTransactionsFactory.createLastPosTransactions(1, filter)
        val page = GetPagedPaymentsUseCase(repository).getPagedPayments(request).blockingGet()

        // The newest operation first.
        assertEquals(listOf(9104L), page.transactions.map { it.id })
        val operation = page.transactions[0]
        // compareTo is used because BigDecimal.equals also compares scale, so 260.00 and 260.0
        // would be unequal under equals but give 0 here.
        assertEquals(0, BigDecimal("260.00").compareTo(operation.amount))
        assertEquals("L4M5N6", operation.authCode)
        assertEquals("5200****0005", operation.cardMask)
        assertEquals(PosOperationStatus.APPROVED, operation.status?.status)
        assertEquals(request, page.nextPage)
    }
}
