/*
 * Drives StatementExportViewModel against a proxy of StatementService. RxJava's io and main-thread
 * schedulers run work at once, and the computation scheduler is a TestScheduler, so simulated
 * seconds decide when polling and the wait limit fire. Server hands out export statuses in turn
 * and counts the export-number requests. That lets the tests check both the polled file link and
 * that a second export reuses the number.
 */
package app.export

import android.app.Application
import android.os.Looper
import app.operations.FileFormat
import app.operations.FileLanguage
import app.operations.FileOption
import app.operations.Result2
import app.statements.api.StatementService
import app.usecase.CreateExportByLanguageUseCase
import app.usecase.CreateExportIdUseCase
import app.usecase.GetExportStatusUseCase
import app.usecase.GetFilterOptionsUseCase
import app.usecase.GetSecondaryFilterOptionsUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.data.model.UiText
import ge.bog.statement.presentation.statements.export.FileExportWaitingTimeoutException
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Exporting a statement file: the export number is generated once per account and
 * language, the file link is polled until ready, and a file that never gets ready ends in a
 * timeout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatementExportViewModelTest {

    private val clock = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Timed work the view model puts on the computation scheduler stays queued until clock is
        // advanced, so the tests never wait real seconds.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting brings back the default schedulers, so later tests in the same process don't
        // inherit the trampoline or the test clock.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Answers the export calls of the statement service; the statuses are handed out in turn. */
    private class Server(private val statuses: List<Result2>) {
        /**
         * Counts exportAccountStatement calls; Single.fromCallable increments only when the Single
         * is subscribed, not when it is built.
         */
        var repNoRequests = 0
        var statusRequests = 0
        /**
         * Every method other than the five named throws AssertionError, so any unexpected service
         * call fails the test. getExportStatus clamps its index, so the last status repeats once
         * the list runs out: with [Loading], every poll answers Loading.
         */
        val service: StatementService = Proxy.newProxyInstance(
            StatementService::class.java.classLoader, arrayOf(StatementService::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "listOptions" -> Single.just(listOf(FileOption.FileFormatOption(FileFormat.PDF, UiText.EmptyText, null)))
                "listCurrencies" -> Single.just(listOf(FileOption.FileLanguageOption(FileLanguage.ENGLISH, UiText.EmptyText, null)))
                "exportAccountStatement" -> Single.fromCallable { ++repNoRequests; 77L }
                "exportStatementWithReport" -> Single.just(5L)
                "getExportStatus" -> Single.fromCallable { statuses[minOf(statusRequests++, statuses.size - 1)] }
                else -> throw AssertionError("unexpected call: ${method.name}")
            }
        } as StatementService
    }

    /**
     * All five use cases share the one proxy, and each view model gets its own RepNoCache.
     */
    private fun viewModel(server: Server) = StatementExportViewModel(
        ExportParams(accountKey = 1L, dateFrom = Date(0), dateTo = Date(1000)),
        GetFilterOptionsUseCase(server.service),
        GetSecondaryFilterOptionsUseCase(server.service),
        CreateExportByLanguageUseCase(server.service),
        CreateExportIdUseCase(server.service),
        GetExportStatusUseCase(server.service),
        RepNoCache()
    )

    @Test
    fun exportPostsTheFileLinkOnceReadyAndReusesTheExportNumber() {
        val server = Server(listOf(Result2.LoadingResult, Result2.SuccessResult("files/statement.pdf")))
        val viewModel = viewModel(server)
        // Idling the main looper delivers the option lists loaded at construction, and only then
        // is the download button shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.showDownloadButton().value)

        viewModel.exportFile()
        // Advancing by zero runs only the tasks already due, without moving simulated time.
        clock.advanceTimeBy(0, TimeUnit.SECONDS)
        assertEquals(ViewResult.Loading, viewModel.exportState().value)
        // Two simulated seconds must be enough for polling to reach the second status,
        // SuccessResult, whose link becomes the Success data.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("files/statement.pdf", (viewModel.exportState().value as ViewResult.Success).data)

        viewModel.exportFile()
        clock.advanceTimeBy(0, TimeUnit.SECONDS)
        // Still one request: the second export takes its number from RepNoCache instead of calling
        // exportAccountStatement again.
        assertEquals(1, server.repNoRequests)
    }

    @Test
    fun exportThatNeverGetsReadyTimesOut() {
        val viewModel = viewModel(Server(listOf(Result2.LoadingResult)))

        viewModel.exportFile()
        // Every status stays Loading, so 61 simulated seconds must pass the view model's wait
        // limit and end in FileExportWaitingTimeoutException.
        clock.advanceTimeBy(61, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.exportState().value
        assertTrue(state is ViewResult.Error && state.error is FileExportWaitingTimeoutException)
    }
}
