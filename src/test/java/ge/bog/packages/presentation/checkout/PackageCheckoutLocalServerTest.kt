/*
 * Drives PackageCreationViewModel against LocalBankServer through the real PackagesRepositoryImpl
 * and PackageRepositoryImpl, with Rx io work run inline. The awaitResult extension polls the
 * result LiveData until a Success carrying the wanted request code appears, so each check waits
 * for its own answer. The test first validates a move from START to BUSINESS. It then validates a
 * START-to-START check and changes that check's period to the one already active.
 */
package ge.bog.packages.presentation.checkout

import android.app.Application
import android.os.Looper
import app.mapper3.ResponseMapper
import app.mapper4.BackgroundMapper
import app.mapper4.ResultMapper
import app.membership.CreatePackageValidationResult
import app.membership.PricePeriod
import app.model.operation.OperationResult.OperationResultStatus
import ge.bog.shared.RequestResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import packages.PackageRepositoryImpl
import packages.data.PackagesRepositoryImpl
import sca.usecase.PeriodProvider
import sca.usecase.StatisticsUseCase
import java.time.LocalDate
import java.time.ZoneId

/**
 * Package checkout: PackageCreationViewModel checks the chosen package and period with the
 * bank (StatisticsUseCase, PackagesRepositoryImpl, PackageRepositoryImpl: ValidatePackageCreation)
 * against the local stand-in of the GraphQL API. A change from the active package starts on the
 * first day of next month; picking the period of the package already active is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackageCheckoutLocalServerTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which tearDown
     * stops.
     */
    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
    }

    /**
     * Polls every 10 ms for up to 10 seconds, idling the main looper so posted values arrive, then
     * returns the Success data.
     */
    private fun PackageCreationViewModel.awaitResult(requestCode: Int): CreatePackageValidationResult {
        val deadline = System.currentTimeMillis() + 10_000
        // The as? cast turns loading or error values into null, so the loop keeps polling until a
        // matching Success appears.
        while ((result.value as? RequestResult.Success)?.requestCode != requestCode && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return (result.value as RequestResult.Success).data
    }

    @Test
    fun checkoutStartsNextMonthAndRefusesTheActivePeriod() {
        val repository = PackagesRepositoryImpl(
            PackageRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl), ResultMapper())
        )
        // The package list is fetched once, directly, to supply the Input objects with real
        // package models.
        val packages = repository.getPackages().blockingGet()
        val start = packages.single { it.name == "START" }
        val business = packages.single { it.name == "BUSINESS" }
        // Both sides of the date check are read in this zone, so the expected first of next month
        // and the converted creationDate use the same calendar.
        val tbilisi = ZoneId.of("Asia/Tbilisi")

        // BUSINESS is chosen with the yearly period while START is the active package.
        val upgrade = PackageCreationViewModel(Input(business, PricePeriod.YA, start), StatisticsUseCase(repository), PeriodProvider())
        // Request code 1 is the validation made when the view model is built.
        assertEquals(OperationResultStatus.SUCCESS, upgrade.awaitResult(1).operationResult?.resultStatus)
        // On any day of a month, the expected date is day 1 of the following month. On a December
        // day it rolls over to day 1 of January of the next year.
        assertEquals(LocalDate.now(tbilisi).plusMonths(1).withDayOfMonth(1), upgrade.creationDate?.toInstant()?.atZone(tbilisi)?.toLocalDate())

        // Here the chosen package is the same as the active one, and the yearly period still
        // passes.
        val same = PackageCreationViewModel(Input(start, PricePeriod.YA, start), StatisticsUseCase(repository), PeriodProvider())
        assertEquals(OperationResultStatus.SUCCESS, same.awaitResult(1).operationResult?.resultStatus)
        // Changing the period starts a new validation tagged 101, which is awaited separately from
        // the first one.
        same.setPackagePeriod(PricePeriod.MD)
        // MD is the period of the START package already active, so the bank refuses it.
        assertEquals(OperationResultStatus.ERROR, same.awaitResult(101).operationResult?.resultStatus)
    }
}
