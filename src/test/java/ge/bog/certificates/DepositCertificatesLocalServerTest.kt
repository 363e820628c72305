package ge.bog.certificates

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.certificate.CertificateRepositoryImpl
import app.certificates.CertificateLookupUseCase
import app.certificates.RepositoryListUseCase
import deposit.certificate.DepositCertificateRepositoryImpl
import deposit2.DepositType
import ge.bog.certificates.presentation.certificateslist.DepositCertificatesViewModel
import ge.bog.certificates.presentation.details.CertificateDetailsViewModel
import ge.bog.shared.ViewResult
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import mapper.DepositCertificateMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * Deposit certificates: the list screen's view model shows the company's certificates, and
 * the details screen's view model the chosen one's terms, through the app's use cases, repository
 * and Apollo data source against the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositCertificatesLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    /** Apollo answers on its own thread; the view models post to the main looper. */
    private fun <T> awaitSuccess(liveData: LiveData<ViewResult<T>>): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            (liveData.value as? ViewResult.Success)?.let { return it.data }
            Thread.sleep(25)
        }
        throw AssertionError("No result: ${liveData.value}")
    }

    @Test
    fun certificatesAreListedAndTheChosenOneShowsItsTerms() {
        val repository = DepositCertificateRepositoryImpl(
            CertificateRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))), DepositCertificateMapper("${server.baseUrl}files/")
        )

        val certificates = awaitSuccess(DepositCertificatesViewModel(RepositoryListUseCase(repository)).certificatesLiveData)
        assertEquals(listOf("DC-2201", "DC-2202"), certificates.map { it.certificateKey })
        assertEquals(listOf("GEL", "USD"), certificates.map { it.currency })

        val details = awaitSuccess(CertificateDetailsViewModel(certificates[1], CertificateLookupUseCase(repository)).getDetailsLiveData())
        assertEquals(DepositType.DISCOUNTED, details.type)
        assertEquals(0, BigDecimal("5000").compareTo(details.nominalValue))
        assertEquals("4.2% a year, at maturity", details.intWithPeriodTypeDesc)
        // The contract's link is the stand-in's address, which serves the contract.
        assertTrue(java.net.URL(details.contractUrl).openStream().use { String(it.readBytes(), Charsets.ISO_8859_1) }.startsWith("%PDF"))
    }
}
