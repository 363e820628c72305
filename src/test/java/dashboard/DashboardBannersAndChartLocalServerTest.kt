package dashboard

import analytics.currentmonth.chart.toChartItems
import app.banner.BannerRepositoryImpl
import app.chat.usecase.ObserveChatHistory
import app.mapper2.ResponseMapper
import app.query.GetAccountUseCase
import app.remote.apollo.ApolloRemoteDataSource
import app.repository2.ApolloApplicationsRepository
import chart.canView
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import mapper.BannerMapper
import merchantrepository.MerchantsRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Two dashboard sections as DashboardViewModel loads them: the product banners slider
 * (its use case over BannerRepositoryImpl and ApolloApplicationsRepository) and the merchant chart
 * (its use case over MerchantsRepositoryImpl), against the local stand-in of the GraphQL API.
 */
class DashboardBannersAndChartLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun androidBannersAndThisMonthsPosChartAreShown() {
        val factory = DirectApolloRxFactory(localApolloClient(server))

        val banners = ObserveChatHistory(BannerRepositoryImpl(ApolloApplicationsRepository(factory, factory), BannerMapper()))
            .chatHistory.blockingGet()
        // Only the Android banners come back, each with an image the server serves; a tap opens the banner's link.
        assertEquals(listOf(501L, 502L), banners.map { it.id })
        assertEquals("https://www.company.example/app?type=deposits", banners.first().link)
        assertEquals("image/png", java.net.URL(banners.first().imageUrl).openConnection().contentType)

        val chart = GetAccountUseCase(MerchantsRepositoryImpl(ApolloRemoteDataSource(factory), ResponseMapper()))
            .getAccount().blockingGet()
        // The month has POS operations only: the section is shown with one slice.
        assertEquals(true, chart.canView())
        val items = chart.toChartItems()
        assertEquals(1, items.size)
        assertEquals(0, BigDecimal("165.50").compareTo(items.single().amount))
        assertEquals(2, chart.pos?.count)
    }
}
