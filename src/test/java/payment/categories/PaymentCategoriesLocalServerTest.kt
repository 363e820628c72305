/*
 * Builds the payment category repository over the local server and reads the top categories
 * synchronously through ListUseCase. It then hands the first category to CategoryViewModel, whose
 * results LiveData is polled while the main looper is idled. After a selection, the wait ends only
 * when results holds a different object from the one seen before.
 */
package payment.categories

import android.app.Application
import android.os.Looper
import app.api.mapper.ApiMapper
import app.paymentservices.ApolloPaymentServiceRepository
import ge.bog.shared.RequestResult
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
import payment.catalog.CategoriesAndServices
import payment.category.PaymentCategoryRepositoryImpl
import sca.mapper.SignRowMapper
import usecase.ChildrenUseCase
import usecase.ListUseCase

/**
 * Browse payment providers: a top category from the local stand-in of the GraphQL API opens
 * its children through the app's use cases, payment repository and Apollo data source; a chosen
 * child category then lists its own providers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentCategoriesLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    /**
     * Runs up to 400 rounds of idle, check and 25 ms sleep, about 10 seconds in all, then throws.
     * Idling before each check delivers work already posted before done is first tested.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("Timed out")
    }

    @Test
    fun topCategoryListsItsProvidersAndAChosenChildListsItsOwn() {
        val repository = PaymentCategoryRepositoryImpl(
            ApolloPaymentServiceRepository(DirectApolloRxFactory(localApolloClient(server))),
            ApiMapper(SignRowMapper(), server.baseUrl)
        )
        val topCategories = ListUseCase(repository).getList().blockingGet()
        assertEquals(listOf("Utilities", "Telecom"), topCategories.map { it.categoryName })

        val viewModel = CategoryViewModel(topCategories.first(), ChildrenUseCase(repository))
        // The safe cast yields null while results holds anything other than a Success.
        fun result(): CategoriesAndServices? = (viewModel.results.value as? RequestResult.Success)?.data
        idleUntil { result() != null }
        // The top category Utilities opens to no sub-categories, only to services.
        assertEquals(emptyList<String>(), result()?.getCategories2()?.map { it.categoryName })
        val services = result()!!.getServices2()
        assertEquals(listOf("Electricity", "Water supply"), services.map { it.categoryName })

        val before = result()
        viewModel.selectPayment(services.first())
        // The previous Success is still set and non-null, so only the identity check waits for the
        // result of the selection.
        idleUntil { result() != null && result() !== before }
        // After Electricity is selected, the services list holds that child's own provider.
        assertEquals(listOf("City Energy"), result()?.getServices2()?.map { it.categoryName })
    }
}
