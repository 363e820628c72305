package app.debts

import android.app.Application
import app.documents2.ApolloTemplateRepository
import app.templates2.TemplatesRepositoryImpl
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import templates.mapper.TemplatesMapper
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Background due-debt polling for templates: DebtTemplatesUseCase, joined to the
 * templates repository as the Transfers & Payments hub joins it, starts a debt check and polls it
 * with its back-off against the local stand-in of the GraphQL API; the debts found so far come
 * first, and the final list holds every template that owes something once the check completes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebtPollingLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun pollingEndsWithEveryTemplateThatOwes() {
        val repository = TemplatesRepositoryImpl(
            ApolloTemplateRepository(DirectApolloRxFactory(localApolloClient(server))),
            TemplatesMapper()
        )
        val useCase = DebtTemplatesUseCase(GetDebtRequestUseCase(repository), GetRequestResultUseCase(repository))

        val emissions = useCase.execute().toList().timeout(30, TimeUnit.SECONDS).blockingGet()

        assertEquals(listOf(3101L), emissions.first().map { it.templateId?.toLong() })
        assertEquals(listOf(3101L, 3103L), emissions.last().map { it.templateId?.toLong() })
        assertEquals(0, BigDecimal("104.25").compareTo(emissions.last().sumOf { it.debtAmount!! }))
    }
}
