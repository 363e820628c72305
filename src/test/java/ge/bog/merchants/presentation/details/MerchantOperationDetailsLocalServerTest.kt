/*
 * Runs the e-commerce details load end to end. A LocalBankServer is started for each test, and the
 * repository reaches it through an Apollo client. The view model is given a row holding little
 * more than the payment's id and order id. The test polls the main looper until the details
 * arrive, then checks that the account name, card, payer, method and status come from the server's
 * answer, and that the amount equals the row's.
 */
package ge.bog.merchants.presentation.details

import android.app.Application
import android.os.Looper
import app.ecommerce.model.ECommerceOperationStatusField.OperationStatus
import app.ecommerce.model.ECommercePaymentMethodField.PaymentMethod
import app.ecommerce.model.OperationListItem
import app.mapper2.ResponseMapper
import app.query.GetTransactionUseCase
import app.remote.apollo.ApolloRemoteDataSource
import ge.bog.shared.ViewResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import merchantrepository.MerchantsRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * Merchant operation details: a tapped e-commerce payment row is opened and
 * MerchantOperationDetailsViewModel loads its details through GetTransactionUseCase, MerchantsRepositoryImpl,
 * ApolloRemoteDataSource and ResponseMapper from the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MerchantOperationDetailsLocalServerTest {

    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        // Io work runs on the calling thread; the main-thread scheduler is left alone, which is
        // why the looper is run below.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Stops the server started with this test instance, then restores the default schedulers.
        server.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun eCommercePaymentDetailsAreLoadedForTheTappedRow() {
        val repository = MerchantsRepositoryImpl(ApolloRemoteDataSource(DirectApolloRxFactory(localApolloClient(server))), ResponseMapper())
        // Payment method and status are null here, so the BOG method and PERFORMED status asserted
        // below can only come from the loaded details.
        val row = OperationListItem.Ecommerce(
            paymentId = 7701, amount = BigDecimal("89.90"), authCode = "E7F8G9", cardType = "VISA", creationTime = null,
            currency = "GEL", loanKey = null, orderId = "ORD-1001", paymentMethod = null, points = null, rrn = null, status = null,
        )
        val viewModel = MerchantOperationDetailsViewModel(row, GetTransactionUseCase(repository))
        viewModel.operationDetails.observeForever { }
        // The answer comes back on the main looper (observeOnMain), so it is run until it arrives.
        val deadline = System.currentTimeMillis() + 20_000
        // On the 20-second timeout the loop ends anyway, and the cast below then fails on whatever
        // state was last set.
        while (viewModel.operationDetails.value !is ViewResult.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The row the view model was given is still exposed, equal to the original.
        assertEquals(row, viewModel.operation.value)
        val state = (viewModel.operationDetails.value as ViewResult.Success).data
        val details = (state as OperationDetailsState.EcommerceDetailsState).details
        assertEquals("Demo Shop Online", details.accountName)
        assertEquals("ORD-1001", details.orderId)
        assertEquals("411111******1111", details.maskedPan)
        assertEquals("G. Beridze", details.initials)
        assertEquals(PaymentMethod.BOG, details.paymentMethodField?.method)
        assertEquals(OperationStatus.PERFORMED, details.statusField?.status)
        // compareTo ignores scale, so both 89.9 and 89.90 pass.
        assertEquals(0, BigDecimal("89.90").compareTo(details.amount))
    }
}
