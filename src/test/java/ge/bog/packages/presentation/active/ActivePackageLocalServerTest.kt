package ge.bog.packages.presentation.active

import android.app.Application
import android.os.Looper
import app.categories.source.CategoryRepositoryHolder
import app.mapper3.ResponseMapper
import app.mapper4.BackgroundMapper
import app.mapper4.ResultMapper
import app.membership.PricePeriod
import app.model.operation.Background
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import packages.PackageRepositoryImpl
import packages.data.PackagesRepositoryImpl
import java.math.BigDecimal

/**
 * View the active package: ActivePackageViewModel loads the company's active package
 * through CategoryRepositoryHolder, PackagesRepositoryImpl and PackageRepositoryImpl from the local
 * stand-in of the GraphQL API: the package and period whose price is active, with its price and colour, benefits and cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivePackageLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun activePackageShowsItsPeriodPriceAndStatus() {
        val repository = PackagesRepositoryImpl(
            PackageRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl), ResultMapper())
        )
        val viewModel = ActivePackageViewModel(CategoryRepositoryHolder(repository))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.getActivePackage() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }

        val active = viewModel.getActivePackage()!!
        assertEquals("Start", active.nameDescription)
        assertEquals(PricePeriod.MD, active.period)
        assertEquals("per month", active.periodDescription)
        assertEquals(0, BigDecimal(15).compareTo(active.price))
        assertEquals("Active", active.statusDescription)
        assertEquals("#1F6FEB", active.background?.color)
        assertEquals(Background.Theme.LIGHT, active.background?.theme)
        // The package's own benefits (what its services include) and its cards, of which the company's three are used.
        assertEquals(listOf("Account maintenance", "Transfers within Georgia"), active.benefits?.map { it.title })
        assertEquals(listOf(Triple("Business cards", 5, 3)), active.cards?.map { Triple(it.title, it.all?.toInt(), it.used?.toInt()) })
    }
}
