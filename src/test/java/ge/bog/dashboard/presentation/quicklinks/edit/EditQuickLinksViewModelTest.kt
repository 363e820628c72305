/*
 * Tests the quick-link edit view model against a fake repository whose category load the test
 * supplies and whose saves it records. Rx io and main-thread work is moved onto the calling
 * thread, and the Robolectric main looper is drained after each action, so every LiveData value is
 * set before it is asserted. The three cases cover a full load followed by a search and a save, a
 * search typed before the categories arrive, and a load that fails.
 */
package ge.bog.dashboard.presentation.quicklinks.edit

import android.app.Application
import android.os.Looper
import app.model.operation.OperationResult
import app.quicklinks2.QuickLinksUpdateNotifier
import app.quicklinks3.QuickLinkPickerAdapter.PickerRow
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import home.quicklinks.QuickLinksRepository
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quicklinks.model.ActiveQuickLink
import quicklinks.model.QuickLink
import quicklinks.model.QuickLinkCategory
import usecases.GetQuickLinksUseCase
import usecases.SaveQuickLinksUseCase

/**
 * Edit quick links: the picker lists every link under its category, search filters it,
 * the checked links keep their priority order, and the chosen links are saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditQuickLinksViewModelTest {

    /**
     * loadCategories returns whatever Single the test passes in: an immediate value, an error, or
     * a SingleSubject completed later. loadQuickLinksByKeys appends each key list to saved and
     * always reports success, so saved has one entry per save call.
     */
    private class FakeQuickLinksRepository(private val categories: Single<List<QuickLinkCategory>>) : QuickLinksRepository {
        val saved = mutableListOf<List<String>>()
        override fun loadQuickLinks(): Single<List<ActiveQuickLink>> = Single.just(emptyList())
        override fun loadCategories(): Single<List<QuickLinkCategory>> = categories
        override fun loadQuickLinksByKeys(quickLinkKeys: List<String>): Single<OperationResult> {
            saved.add(quickLinkKeys)
            return Single.just(OperationResult(isSuccess = true))
        }
    }

    /**
     * transfer (priority 2) and cards (priority 1) are checked but sit in different categories,
     * and statement is unchecked with no priority; the enabled list therefore has to sort across
     * categories to give cards before transfer.
     */
    private val transfer = QuickLink("Transfer", "transfer", checked = true, icon = null, priority = 2)
    private val statement = QuickLink("Statement", "statement", checked = false, icon = null, priority = null)
    private val cards = QuickLink("Cards", "cards", checked = true, icon = null, priority = 1)
    private val categories = listOf(
        QuickLinkCategory("Payments", listOf(transfer, statement)),
        QuickLinkCategory("Products", listOf(cards)),
    )

    @Before
    fun setUp() {
        // Trampoline runs io-scheduled and main-thread-scheduled work synchronously on the caller,
        // so the load finishes inside the call that starts it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting keeps the trampoline handlers from leaking into other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Runs every task queued on the main looper, so values the view model delivers there are set
     * before the asserts read them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Both use cases share one repository, so loading and saving go through the same fake.
     */
    private fun viewModel(repository: QuickLinksRepository) =
        EditQuickLinksViewModel(GetQuickLinksUseCase(repository), SaveQuickLinksUseCase(repository), QuickLinksUpdateNotifier())

    @Test
    fun listsSearchesAndSavesQuickLinks() {
        val repository = FakeQuickLinksRepository(Single.just(categories))
        val viewModel = viewModel(repository)
        // The empty observer keeps quickLinkItems active; some LiveData sources update only while
        // observed.
        viewModel.quickLinkItems.observeForever { }
        idle()

        val rows = (viewModel.quickLinkItems.value as RequestResult.Success).data
        assertEquals(
            listOf(PickerRow.Header("Payments"), PickerRow.Item(transfer), PickerRow.Item(statement),
                PickerRow.Header("Products"), PickerRow.Item(cards)),
            rows
        )

        // "STATE" matches "Statement", so the search ignores case. A category keeps its header
        // only when one of its links matches, which drops Products.
        viewModel.setSearchText("STATE")
        idle()
        assertEquals(listOf(PickerRow.Header("Payments"), PickerRow.Item(statement)),
            (viewModel.quickLinkItems.value as RequestResult.Success).data)
        // The checked links still come from the full list, lowest priority first.
        assertEquals(listOf(PickerRow.Item(cards), PickerRow.Item(transfer)), viewModel.getEnabledQuickLinks())

        // The keys are handed through to the repository exactly as given, in a single call.
        viewModel.saveQuickLinkKeys(listOf("Cards", "Transfer"))
        idle()
        assertEquals(listOf(listOf("Cards", "Transfer")), repository.saved)
        assertTrue(viewModel.saveQuickLinksResult.value is ViewResult.Success<*>)
    }

    @Test
    fun searchTypedWhileLoadingFiltersTheLoadedLinks() {
        // The subject holds the load open, so the search text is set before any categories exist.
        val categoriesLoad = SingleSubject.create<List<QuickLinkCategory>>()
        val viewModel = viewModel(FakeQuickLinksRepository(categoriesLoad))
        viewModel.quickLinkItems.observeForever { }
        // "trans" matches only Transfer, and the filter is applied once the pending load arrives.
        viewModel.setSearchText("trans")
        categoriesLoad.onSuccess(categories)
        idle()
        assertEquals(listOf(PickerRow.Header("Payments"), PickerRow.Item(transfer)),
            (viewModel.quickLinkItems.value as RequestResult.Success).data)
    }

    @Test
    fun failedLoadShowsError() {
        // A failing load ends as RequestResult.Error in quickLinkItems instead of an exception
        // reaching the test.
        val viewModel = viewModel(FakeQuickLinksRepository(Single.error(RuntimeException("offline"))))
        viewModel.quickLinkItems.observeForever { }
        idle()
        assertTrue(viewModel.quickLinkItems.value is RequestResult.Error)
    }
}
