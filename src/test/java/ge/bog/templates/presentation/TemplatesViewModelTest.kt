/*
 * Tests the transfers hub view model and the template list view model against
 * FakeTemplateRepository. The fake answers categories with a Single it is given, template types
 * with one Utilities category and debt checks with a fixed result. Each page request gets one Rent
 * template, and the fake records the request's skip, take and search. Saving, creating and
 * fetching a template fail with errors. NavigationRouter is a proxy that throws on any call, so
 * any navigation fails the test. Schedulers are trampolined and the looper idled, so loads started
 * when a view model is built finish before the asserts.
 */
package ge.bog.templates.presentation

import android.app.Application
import android.os.Looper
import app.debts.DebtTemplatesUseCase
import app.debts.GetDebtRequestUseCase
import app.debts.GetDocumentTypesUseCase
import app.debts.GetRequestResultUseCase
import app.debts.GetTransferTypesUseCase
import app.debts.SearchPagedUseCase
import app.model.operation.OperationResult
import app.payment.OperationResultCode
import app.payment.PaymentTopCategory
import app.payment.Template
import app.payment.TemplateDebtCheckResult
import app.payment.TemplateDebtResult
import app.payment.TransferType
import app.templates.delete.TemplateDebtsStore
import app.templates.delete.TemplateEventPoster
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import navigation.events.NavigationRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import templates.TemplateRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal

/**
 * Transfers & Payments hub and the template list, over a fake TemplateRepository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplatesViewModelTest {

    /**
     * By default the debt check succeeds with no debts.
     */
    private class FakeTemplateRepository(
        private val categories: Single<List<TransferType>>,
        private val debts: TemplateDebtCheckResult = TemplateDebtCheckResult(true, emptyList())
    ) : TemplateRepository {
        /**
         * Records page requests in call order; the list test compares them as a sequence.
         */
        val pageRequests = mutableListOf<Triple<Int, Int, String?>>()

        override fun saveTemplate(docKey: Long, templateName: String, templateIsPublic: Boolean): Single<OperationResultCode> =
            Single.error(IllegalStateException("not saved"))
        override fun getTemplateTypes(): Single<List<PaymentTopCategory>> =
            Single.just(listOf(PaymentTopCategory(7, "Utilities", null, "#FFFFFF")))
        override fun getTemplate(templateId: Long): Single<OperationResult> = Single.error(IllegalStateException("no delete"))
        override fun getTemplateCategories(): Single<List<TransferType>> = categories
        override fun findTemplates(searchString: String?): Single<List<Template>> = Single.just(emptyList())
        override fun pageTemplates(skip: Int, take: Int, searchString: String?): Single<List<Template>> {
            pageRequests.add(Triple(skip, take, searchString))
            // Every page returns the same single template, whatever the offset or search.
            return Single.just(listOf(Template(1L, "Rent", TransferType.WITHIN_BANK, null, null)))
        }
        override fun createDocument(
            docKey: Long, prodGroup: String?, isDebit: Boolean?, templateName: String, templateIsPublic: Boolean
        ): Single<OperationResultCode> = Single.error(IllegalStateException("not created"))
        override fun getRequestDetails(requestId: String): Single<TemplateDebtCheckResult> = Single.just(debts)
        /**
         * The status is just the request id echoed back.
         */
        override fun getRequestStatus(requestId: String): Single<String> = Single.just(requestId)
    }

    /**
     * Any method call throws AssertionError, so no test may navigate.
     */
    private val router = Proxy.newProxyInstance(
        NavigationRouter::class.java.classLoader, arrayOf(NavigationRouter::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected navigation: ${method.name}") } as NavigationRouter

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Nothing is called after building the view model, so its loading of types, categories and
     * debts starts from construction.
     */
    private fun hub(repository: TemplateRepository, store: TemplateDebtsStore = TemplateDebtsStore()) =
        TemplatesViewModel(
            GetTransferTypesUseCase(repository),
            GetDocumentTypesUseCase(repository),
            DebtTemplatesUseCase(GetDebtRequestUseCase(repository), GetRequestResultUseCase(repository)),
            store,
            router
        )

    @Test
    fun hubShowsAllowedTransferTypesCategoriesAndDueDebts() {
        val debt = TemplateDebtResult(BigDecimal("12.50"), "Water", 3, null, 9L, emptyList())
        val store = TemplateDebtsStore()
        // The debt check returns the debt, so the view model should report it and put it in the
        // store.
        val viewModel = hub(
            FakeTemplateRepository(Single.just(listOf(TransferType.WITHIN_BANK, TransferType.PAYMENT)),
                TemplateDebtCheckResult(true, listOf(debt))),
            store
        )
        shadowOf(Looper.getMainLooper()).idle()

        // Because the allowed types include PAYMENT, hasPaymentType is true.
        assertEquals(true, viewModel.hasPaymentType())
        val categories = viewModel.getPaymentCategoriesLiveData().value as ViewResult.Success
        assertEquals("Utilities", categories.data.single().categoryName)
        assertEquals(listOf(debt), viewModel.getTemplatesWithDebts())
        // The debts also reach the shared store the Transfers tab badge reads.
        assertEquals(listOf(debt), store.getDebts().blockingFirst())
    }

    @Test
    fun permissionFailureIsShownAsAnError() {
        // When the category lookup fails, the types LiveData holds an Error and hasPaymentType
        // stays null rather than false.
        val viewModel = hub(FakeTemplateRepository(Single.error(IllegalStateException("offline"))))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.getTransferTypesLiveData().value is ViewResult.Error)
        assertEquals(null, viewModel.hasPaymentType())
    }

    @Test
    fun templateListPagesFromTheOffsetAndKeepsTheSearch() {
        val repository = FakeTemplateRepository(Single.just(emptyList()))
        val viewModel = TemplatesListViewModel(SearchPagedUseCase(repository), TemplateEventPoster(), router)
        // Expected order: building the view model loads (0, 15, null), the search reloads from
        // offset 0 with "rent", and loadMore(15) continues from offset 15 with the same search.
        viewModel.search("rent")
        viewModel.loadMore(15)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Triple(0, 15, null), Triple(0, 15, "rent"), Triple(15, 15, "rent")), repository.pageRequests)
        val result = viewModel.templatesState().value as RequestResult.Success
        assertEquals("Rent", result.data.single().templateName)
    }

    @Test
    fun templateListKeepsTheNewestSearchWhenAnOlderOneAnswersLast() {
        val answers = mutableMapOf<String?, SingleSubject<List<Template>>>()
        // Delegation reuses the fake except for pageTemplates, which hands out an unanswered
        // subject for each search key, including the null key of the first load.
        val repository = object : TemplateRepository by FakeTemplateRepository(Single.just(emptyList())) {
            override fun pageTemplates(skip: Int, take: Int, searchString: String?): Single<List<Template>> =
                SingleSubject.create<List<Template>>().also { answers[searchString] = it }
        }
        val viewModel = TemplatesListViewModel(SearchPagedUseCase(repository), TemplateEventPoster(), router)
        // Both searches are left pending. "rent" is answered first and "re" last, yet the result
        // must keep only the newest search's templates.
        viewModel.search("re")
        viewModel.search("rent")
        answers.getValue("rent").onSuccess(listOf(Template(2L, "Office rent", TransferType.WITHIN_BANK, null, null)))
        answers.getValue("re").onSuccess(listOf(Template(3L, "Repairs", TransferType.WITHIN_BANK, null, null)))
        shadowOf(Looper.getMainLooper()).idle()

        val result = viewModel.templatesState().value as RequestResult.Success
        assertEquals(listOf("Office rent"), result.data.map { it.templateName })
    }
}
