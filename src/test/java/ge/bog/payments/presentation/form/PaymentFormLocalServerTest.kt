/*
 * Drives the payment form's view model against a bank server that is started locally for each test
 * instance. setUp swaps the Rx io and main-thread schedulers for trampoline, so subscriptions run
 * on the calling thread, and tearDown stops the server and restores the schedulers. Answers still
 * come back through LiveData from the Apollo client's own thread, so the await helper polls a
 * result supplier while it idles the Robolectric main looper. The param helper builds minimal
 * one-field service parameters, which the payment test hands to the parameter builder together
 * with their entered values.
 */
package ge.bog.payments.presentation.form

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.account.mapper.AccountMapper
import app.api.mapper.ApiMapper
import app.form.model.PaymentForm
import app.form.model.PaymentResultStatus
import app.form.model.ServiceAction
import app.form.model.ServiceParameter
import app.form.model.ServiceParameterField
import app.form.model.ServiceParameterGroup
import app.form.model.ServiceParameterInputField
import app.form.model.getSortedFields
import app.form.placement.FormFieldMapper
import app.mapper4.BackgroundMapper
import app.payment.template.PaymentParamsBuilder
import app.paymentservices.ApolloPaymentServiceRepository
import app.transfers.fetch.AccountListFetcher
import ge.bog.payments.presentation.form.group.GroupFormAdapter
import ge.bog.shared.RequestResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.category.PaymentCategoryRepositoryImpl
import repository.ApolloTransferRepository
import sca.mapper.SignRowMapper
import usecase.DetailUseCase
import usecase.ExecuteUseCase
import usecase.ServiceUseCase
import usecase.TemplateUseCase

/**
 * Pay one bill or service: the payment form's view model loads the accounts a service can
 * be paid from, the form's parameter builder puts the chosen account and the entered values into
 * the payment, and the payment action is sent, against the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentFormLocalServerTest {

    /**
     * Started when the test instance is created, and JUnit creates a new instance for each test,
     * so every test gets its own server and state; tearDown stops it.
     */
    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        // Trampoline runs work scheduled on io inline on the subscribing thread, so no extra
        // thread has to finish before the assertions. The reset in tearDown keeps this from
        // leaking into other test classes.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Polls until the supplied result is non-null, is not the very object passed as previous
     * (identity, not equality) and is not Loading, or until ten seconds pass. On timeout it
     * returns silently, so the caller's later cast to Success fails instead. Passing previous lets
     * a second request wait for a fresh value while the LiveData still holds the first answer.
     */
    private fun <T> await(previous: RequestResult<T>? = null, result: () -> RequestResult<T>?) {
        val deadline = System.currentTimeMillis() + 10_000
        while (result().let { it == null || it === previous || it is RequestResult.Loading } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // Idling the main looper delivers values posted from the Apollo thread; without it the
            // LiveData would never change here.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Builds parameter id with a single field numbered id * 10 and an input field numbered id * 10
     * + 1, putting key in two places in the parameter and two in its input; for example, param(3,
     * "account") yields field 30 and input 31.
     */
    private fun param(id: Int, key: String) = ServiceParameter(
        id, 1, null, key, key, null, null, null,
        listOf(ServiceParameterField(id * 10, null, null, null, true, true, true, ServiceParameterInputField(id * 10 + 1, false, key, key, null, null, null, null, null), null)),
    )

    @Test
    fun payingFromTheDefaultAccountCreatesADocumentAndTooMuchIsRefused() {
        val client = localApolloClient(server)
        val payments = PaymentCategoryRepositoryImpl(ApolloPaymentServiceRepository(DirectApolloRxFactory(client)), ApiMapper(SignRowMapper(), server.baseUrl))
        val accounts = ApolloTransferRepository(DirectApolloRxFactory(client), AccountMapper(BackgroundMapper(server.baseUrl)))
        // Service 2002 is used, and every use case wraps the same repository, so the service,
        // detail, execute and template calls all reach this one local server.
        val viewModel = PaymentFormViewModel(2002, null, ServiceUseCase(payments), DetailUseCase(payments), AccountListFetcher(accounts), ExecuteUseCase(payments), TemplateUseCase(payments))
        // Empty observers keep both LiveData active for the whole test.
        viewModel.accountsResult.observeForever { }
        viewModel.actionResult.observeForever { }
        // Waits for the first account answer that is not Loading before getAccounts is read below.
        await { viewModel.accountsResult.value }

        // Only GEL accounts that are not blocked can pay a service.
        val source = requireNotNull(viewModel.getAccounts()).first { it.isAccountDefault == true }
        // distinct collapses repeated currencies, so accounts that are all in GEL give the
        // one-element list.
        assertEquals(listOf("GEL"), viewModel.getAccounts()?.map { it.ccy }?.distinct())

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // The group form adapter needs an activity context, so the activity is built but never
        // started or shown.
        val builder = PaymentParamsBuilder.create(GroupFormAdapter(FormContext(activity, null), FormFieldMapper()))
        val pay = ServiceAction(1, 1, "pay", "Pay", null, true, null)
        fun payAmount(amount: String) {
            val parameters = builder.buildParameters(
                null, pay,
                // The form sends the account picker's key: the account's first currency amount's key.
                listOf(param(1, "abonentCode") to "778120", param(2, "amount") to amount,
                    param(3, "account") to source.currencyAmounts?.firstOrNull()?.accountKey.toString()),
                null, emptyList(),
            )
            // Captured before performAction so that the await below waits for the new answer and
            // does not return on the Success left by the earlier payment.
            val previous = viewModel.actionResult.value
            viewModel.performAction(11, pay, parameters)
            await(previous) { viewModel.actionResult.value }
            // Hands the Success data back to the view model, which isSuccess is then checked
            // against; the cast throws if the action did not end in Success.
            viewModel.onPaymentResult((viewModel.actionResult.value as RequestResult.Success).data)
        }

        payAmount("45.30")
        val paid = (viewModel.actionResult.value as RequestResult.Success).data
        assertEquals(PaymentResultStatus.SUCCESS, paid.status)
        assertTrue(viewModel.isSuccess())
        // The server keeps documents as maps, so docKey is read as a Number and compared as a
        // Long; the new document must be waiting in TO_SIGN.
        assertTrue(server.state.documents.any { (it["docKey"] as Number).toLong() == paid.docKey && it["status"] == "TO_SIGN" })

        // An amount of 999999 is refused for insufficient funds, yet the refusal still arrives as
        // RequestResult.Success carrying the message, and isSuccess turns false.
        payAmount("999999")
        assertEquals("Insufficient funds", (viewModel.actionResult.value as RequestResult.Success).data.message)
        assertEquals(false, viewModel.isSuccess())
    }

    /** A form with only its account group has no main fields to sort: none, and no crash. */
    @Test
    fun aFormWithOneGroupHasNoSortedFields() {
        // The form's only group holds the account parameter, and getSortedFields answers null for
        // it, not an empty list.
        val form = PaymentForm(null, 2002, null, listOf(ServiceParameterGroup("account", "Account", 1, listOf(param(1, "account")))), null)
        assertNull(form.getSortedFields())
    }
}
