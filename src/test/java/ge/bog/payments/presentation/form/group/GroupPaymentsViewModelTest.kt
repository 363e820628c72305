/*
 * Tests the group payment view model with reflective proxies in place of its repositories. Only
 * the interface methods the view model is expected to call give an answer; any other call throws
 * AssertionError. The commissions map and the mutable paid set decide the proxy's answers, and
 * emptying paid mid-test turns every payment into a failure. Schedulers run inline and both
 * LiveData stay observed, so each request has posted its result once the main looper is idled.
 */
package ge.bog.payments.presentation.form.group

import android.app.Application
import android.os.Looper
import app.form.model.PaymentResult
import app.form.model.PaymentResultStatus
import app.payment.template.TemplateAmount
import app.templates.data.TemplatesRepository
import app.transfers.fetch.AccountListFetcher
import ge.bog.shared.ViewResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.catalog.ActionResult
import payment.catalog.PaymentCommissionRequest
import payment.catalog.PaymentRequest
import payment.catalog.TemplatePaymentRequest
import usecase.CategoriesUseCase
import usecase.DetailUseCase
import usecase.ExecuteUseCase

/**
 * Paying all due debts in one group payment: the commissions of the templates are summed
 * (one failed commission fails the sum), and the batch result lists every template, a failed one
 * without a payment result; a batch where nothing succeeded is an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupPaymentsViewModelTest {

    /**
     * Commission per service id: service 1 costs 1.50 and service 2 costs 0.30. An id with no
     * entry, such as 3, makes the commission call fail.
     */
    private val commissions = mapOf(1 to BigDecimal("1.50"), 2 to BigDecimal("0.30"))
    /**
     * Template ids whose payment succeeds: 10 is paid and 11 is declined, until the set is
     * cleared.
     */
    private val paid = mutableSetOf(10L)

    /**
     * Commission requests arrive as deleteOrCreateTemplate and payment requests as
     * getServiceDetails, and each reads its first argument as that request type.
     */
    private val templates = Proxy.newProxyInstance(
        TemplatesRepository::class.java.classLoader, arrayOf(TemplatesRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getTemplates" -> Single.just(emptyList<Any>())
            "deleteOrCreateTemplate" -> (args[0] as PaymentCommissionRequest).let { request ->
                commissions[request.serviceId]?.let { Single.just(ActionResult(it)) }
                    ?: Single.error(IllegalStateException("no commission"))
            }
            "getServiceDetails" -> (args[0] as PaymentRequest).let { request ->
                if (request.templateId in paid) {
                    // Every successful payment answers with the same document key, 77.
                    Single.just(PaymentResult(77L, null, PaymentResultStatus.SUCCESS, null, emptyList(), null, emptyList()))
                } else Single.error(IllegalStateException("declined"))
            }
            else -> throw AssertionError("unexpected ${method.name}")
        }
    } as TemplatesRepository

    /**
     * Only fetchAllAccounts answers, and it answers with no accounts.
     */
    private val accounts = Proxy.newProxyInstance(
        repository.TransferRepository::class.java.classLoader, arrayOf(repository.TransferRepository::class.java)
    ) { _, method, _ ->
        if (method.name == "fetchAllAccounts") Single.just(emptyList<Any>()) else throw AssertionError(method.name)
    } as repository.TransferRepository

    private lateinit var viewModel: GroupPaymentsViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // One proxy backs the categories, execute and detail use cases alike.
        viewModel = GroupPaymentsViewModel(
            AccountListFetcher(accounts), CategoriesUseCase(templates), ExecuteUseCase(templates), DetailUseCase(templates)
        )
        // Both LiveData are observed forever so that they stay active for every test.
        viewModel.commissionLiveData.observeForever { }
        viewModel.actionLiveData.observeForever { }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun commissionsAreSummedAndOneFailureFailsTheSum() {
        // Services 1 and 2 sum to 1.50 + 0.30 = 1.80; compareTo ignores scale, so a result of 1.8
        // would also pass.
        viewModel.requestCommission(listOf(PaymentCommissionRequest(5, BigDecimal(20), 1), PaymentCommissionRequest(5, BigDecimal(9), 2)))
        idle()
        assertEquals(0, BigDecimal("1.80").compareTo(viewModel.commissionAmount))

        // Service 3 has no commission, so its call errors, and that one error replaces the whole
        // sum with ViewResult.Error.
        viewModel.requestCommission(listOf(PaymentCommissionRequest(5, BigDecimal(20), 1), PaymentCommissionRequest(5, BigDecimal(9), 3)))
        idle()
        assertEquals(true, viewModel.commissionLiveData.value is ViewResult.Error)
    }

    @Test
    fun batchListsEveryTemplateAndFailsWhenNothingIsPaid() {
        // Templates 10 and 11 carry amounts 20 and 9, whose total is the 29 passed as the batch
        // sum below.
        val amounts = listOf(TemplateAmount(1, 10L, "Power", "", "20"), TemplateAmount(2, 11L, "Water", "", "9"))
        val commands = listOf(TemplatePaymentRequest(10L, 1, 4, null), TemplatePaymentRequest(11L, 2, 4, null))

        // Template 10 is in paid and succeeds with docKey 77, while 11 is declined; the batch
        // still counts as Success because one payment went through.
        viewModel.submitPayments(commands, amounts, BigDecimal(29), BigDecimal("1.80"))
        idle()
        val result = (viewModel.actionLiveData.value as ViewResult.Success).data
        assertEquals(listOf(10L, 11L), result.paymentResults.map { it.paymentAmount.templateId })
        assertEquals(77L, result.paymentResults[0].paymentResult?.docKey)
        // A declined template stays in the list, in submission order, with a null payment result.
        assertNull(result.paymentResults[1].paymentResult)

        // With no template paid, both commands fail, and the batch posts an Error with this
        // message.
        paid.clear()
        viewModel.submitPayments(commands, amounts, BigDecimal(29), BigDecimal("1.80"))
        idle()
        assertEquals("Command execution failed", (viewModel.actionLiveData.value as ViewResult.Error).error.message)
    }
}
