package ge.bog.settings.presentation.settings

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.LocaleManager
import app.company.details.CompanyDetailsRepository
import app.deeplink.NotificationCountStore
import app.di6.ProvideAuthStore
import app.di6.ProvidePreferences
import app.di6.StorageModule
import app.files.FileMapper
import app.mapper2.ResponseMapper as MerchantResponseMapper
import app.mapper3.ResponseMapper
import app.mapper4.BackgroundMapper
import app.mapper4.ResultMapper
import app.mapper4.UserDataMapper
import app.messages2.ApolloMessageRepository
import app.offers.OfferResultMapper
import app.pushnotifications.PushPreferencesRepository
import app.query.GetMerchantUseCase
import app.query2.QueryMapper
import app.remote.RemoteDataSource
import app.remote.apollo.ApolloRemoteDataSource
import app.statements.ApolloDocumentListSource
import business.usecase.BusinessStatusUseCase
import ge.bog.notifications.presentation.details.NotificationDetailsViewModel
import ge.bog.packages.presentation.checkout.PackageActivatedSignal
import java.lang.reflect.Proxy
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import merchantrepository.MerchantsRepositoryImpl
import navigation.events.NavigationRouter
import network.apollo.ApolloQueryProvider
import offers.LoanRepositoryImpl
import offers.data.OffersRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import packages.PackageRepositoryImpl
import packages.data.PackagesRepositoryImpl
import sca.usecase.GetSummaryUseCase
import settings.usecases.GetSettingsUseCase
import settings.usecases.MerchantPosUseCase
import user.details.UserDetailsRepositoryImpl
import usecases.GetUnreadCountUseCase
import usecases.IsMessageFlaggedUseCase
import usecases.IsMessageReadUseCase

/**
 * Unread-count sync: the Settings tab's view model, joined as the app joins it, shows the
 * number of unread notifications and passes it to the shared count store (the home badge); opening
 * an unread notification marks it read and the count drops by one; against the local stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnreadCountSyncLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun countFollowsTheUnreadNotifications() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val storage = StorageModule()
        val localeManager = LocaleManager(ProvideAuthStore.provideAuthStore(storage, ProvidePreferences.providePreferences(storage, context)))
        val messages = PushPreferencesRepository(ApolloMessageRepository(factory, factory), FileMapper(server.baseUrl))
        val router = Proxy.newProxyInstance(NavigationRouter::class.java.classLoader, arrayOf(NavigationRouter::class.java)) { _, method, _ ->
            throw AssertionError("unexpected navigation: ${method.name}")
        } as NavigationRouter
        val store = NotificationCountStore()
        val viewModel = SettingsViewModel(
            GetSettingsUseCase(CompanyDetailsRepository(ApolloDocumentListSource(factory), QueryMapper(BackgroundMapper(server.baseUrl)))),
            RemoteDataSource(UserDetailsRepositoryImpl(ApolloQueryProvider(factory), UserDataMapper(localeManager))),
            MerchantPosUseCase(GetMerchantUseCase(MerchantsRepositoryImpl(ApolloRemoteDataSource(factory), MerchantResponseMapper()))),
            BusinessStatusUseCase(OffersRepositoryImpl(LoanRepositoryImpl(factory), OfferResultMapper(ResultMapper()))),
            GetSummaryUseCase(PackagesRepositoryImpl(PackageRepositoryImpl(factory),
                ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl), ResultMapper()))),
            GetUnreadCountUseCase(messages),
            store,
            PackageActivatedSignal(),
            router,
        )
        val badge = mutableListOf<Int>()
        store.canUpdateNotifications().subscribe { badge += it }
        val counts = mutableListOf<Int>()
        viewModel.unreadNotificationsCountLiveData.observeForever { counts += it }

        // bank-data.json: 401 unread, 402 read.
        await { counts.isNotEmpty() }
        assertEquals(listOf(1), counts)

        // Opening notification 401 marks it read and asks the store for a new count.
        NotificationDetailsViewModel(401L, IsMessageFlaggedUseCase(messages), IsMessageReadUseCase(messages), store)
        await { counts.size > 1 }
        assertEquals(listOf(1, 0), counts)
        assertEquals(listOf(1, 0), badge)
    }
}
