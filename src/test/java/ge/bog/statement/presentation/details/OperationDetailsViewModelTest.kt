/*
 * Unit-tests OperationDetailsViewModel with GetDetailsUseCase over a reflective proxy of
 * StatementService. The proxy records the first argument of each details lookup and answers with a
 * Single the test chooses. The Rx io and main schedulers are replaced with the trampoline, so work
 * finishes on the calling thread, and idling the main looper delivers LiveData posts before the
 * asserts. One test checks how a cash-in entry maps to a document kind; the others follow a lookup
 * from request to the copy, print and URL answers.
 */
package ge.bog.statement.presentation.details

import android.app.Application
import android.os.Looper
import app.operations.DetailsParameters
import app.operations.OperationType
import app.operations.Permission
import app.operations.StatementEntry
import app.operations.Transaction
import app.statements.api.StatementService
import app.transaction.DocumentDirection
import app.transaction.DocumentOperation
import app.transaction.ProductGroup
import app.transfer3.TransferCategory
import app.usecase.GetDetailsUseCase
import ge.bog.shared.ViewResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Operation details: a transfer entry is looked up as a transfer with its source type, a
 * statement entry as a statement document; copying needs the permission and a source.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OperationDetailsViewModelTest {

    @Before
    fun setUp() {
        // With the trampoline, subscribeOn and observeOn no longer switch threads, so a
        // loadDetails call has finished its work before the test continues.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores the default scheduler handlers so they do not leak into other tests in the same
        // JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * JUnit creates a new instance for each test method, so this list starts empty for every test.
     */
    private val requests = mutableListOf<Any?>()

    /**
     * Both lookup methods return the same answer, so only the recorded argument shows which path
     * the view model took. Any other method throws AssertionError, which fails the test.
     */
    private fun service(answer: Single<Transaction>): StatementService = Proxy.newProxyInstance(
        StatementService::class.java.classLoader, arrayOf(StatementService::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getTransferDetails", "getStatementDetails" -> { requests += args[0]; answer }
            else -> throw AssertionError("unexpected call: ${method.name}")
        }
    } as StatementService

    /**
     * An outgoing operation with docKey 9 and a DOCUMENT source type; fields the tests do not read
     * are left null.
     */
    private fun transfer() = StatementEntry.Operation(
        docKey = 9L, ccy = "GEL", postDate = null, entryComment = null, benefName = null,
        isOut = true, amount = null, operationSourceType = OperationType.DOCUMENT
    )

    @Test
    fun transferEntryLoadsTransferDetailsAndAllowsCopyWithPermissionAndSource() {
        val document = Transaction.SimpleTransaction().apply {
            // A Permission whose second flag is true, together with a WITHIN_BANK source, is the
            // combination the asserts below expect to allow copying but not printing.
            category = Permission(null, true, null, false, null, null, null)
            source = TransferCategory.WITHIN_BANK
        }
        // The second argument is the base for document URLs; the failure test expects
        // getDocumentUrl to be null when loading fails.
        val viewModel = OperationDetailsViewModel(GetDetailsUseCase(service(Single.just(document))), "https://files/")

        viewModel.loadDetails(transfer())
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one request: a Transfer lookup carrying the entry's docKey and source type.
        assertEquals(listOf(DetailsParameters.Transfer(9L, OperationType.DOCUMENT)), requests)
        assertTrue(viewModel.isCopyAllowed())
        assertFalse(viewModel.isPrintAllowed())
    }

    /** Copying or saving a cash operation as a template carries its own product group (PMC), not an unknown one. */
    @Test
    fun cashOperationKeepsItsProductGroup() {
        // copy changes only the source type; isOut = true is expected to map to direction OUT, and
        // PMC_CASH_IN to product group PMC.
        val kind = transfer().copy(operationSourceType = OperationType.PMC_CASH_IN).toKind()

        assertEquals(DocumentOperation.Transaction(9L, ProductGroup.PMC, DocumentDirection.OUT), kind)
    }

    @Test
    fun statementEntryFailureShowsErrorAndAllowsNothing() {
        val viewModel = OperationDetailsViewModel(
            GetDetailsUseCase(service(Single.error(IllegalStateException("down")))), "https://files/"
        )
        // A standard statement entry with only its account and document keys set.
        val entry = StatementEntry.TransactionStandard(
            acctKey = 1L, docKey = 4L, docNo = null, ccy = null, prodGroup = null, entryType = null,
            postDate = null, isCredit = null, entryComment = null, benefName = null, isOut = null, amount = null
        )

        viewModel.loadDetails(entry)
        shadowOf(Looper.getMainLooper()).idle()

        // A statement entry is passed through whole as DetailsParameters.Statement, not reduced to
        // its keys.
        assertEquals(listOf(DetailsParameters.Statement(entry)), requests)
        assertTrue(viewModel.liveData.value is ViewResult.Error)
        assertFalse(viewModel.isCopyAllowed())
        assertEquals(null, viewModel.getDocumentUrl())
    }
}
