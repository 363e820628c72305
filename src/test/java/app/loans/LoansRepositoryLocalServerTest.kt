/*
 * Builds LoansRepositoryImpl over a local server, with one Apollo factory serving both of
 * ApolloLoanRepository's parameters. It checks the first listed loan's key against the details
 * fetched for it.
 */
package app.loans

import app.loan.mapper.LoanResultMapper
import app.loan4.ApolloLoanRepository
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Loans through the app's LoansRepositoryImpl (ApolloLoanRepository and LoanResultMapper) against
 * the local stand-in of the GraphQL API: the list is the data file's, and a loan from it opens
 * its details.
 */
class LoansRepositoryLocalServerTest {

    /**
     * Each test instance starts its own server, and stopServer shuts it down after the test.
     */
    private val server = LocalBankServer.start()
    private val repository: LoansRepositoryImpl

    init {
        val client = localApolloClient(server)
        val factory = DirectApolloRxFactory(client)
        repository = LoansRepositoryImpl(ApolloLoanRepository(factory, factory), LoanResultMapper(server.baseUrl))
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun aLoanOfTheListOpensItsDetails() {
        val loans = repository.getLoans().blockingGet()
        assertEquals(listOf(8001L, 8002L), loans.map { it.loanKey })
        assertEquals("Working capital loan", loans[0].name)
        // compareTo rather than equals, because BigDecimal.equals also compares scale, so 32450
        // and 32450.00 would differ.
        assertEquals(0, BigDecimal("32450").compareTo(loans[0].outstandingAmount))

        // The key taken from the list is the one sent to the schedule query, so details.loanId
        // must return it unchanged.
        val details = repository.getLoanSchedule(loans[0].loanKey).blockingGet()
        assertEquals(8001L, details.loanId)
        assertEquals("GEL", details.ccy)
        assertEquals("Working capital loan", details.name)
        assertEquals(0, BigDecimal("50000").compareTo(details.loanAmount))
        assertEquals(0, BigDecimal("2310").compareTo(details.nextPaymentAmount))
    }
}
