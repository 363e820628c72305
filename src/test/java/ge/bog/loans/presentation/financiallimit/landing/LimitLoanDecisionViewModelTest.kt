/*
 * Unit tests of the financial-limit landing view model over a FakeLoanRepository that answers by
 * method name. The io and main-thread Rx schedulers are swapped for trampoline, so each load
 * finishes once the main looper is idled. The helper builds the view model for loan 31 and checks
 * that the repository is asked for exactly that loan.
 */
package ge.bog.loans.presentation.financiallimit.landing

import android.app.Application
import android.os.Looper
import app.hilt.loans.LoanSubjects
import app.loan7.LimitInfo
import app.loan7.LoanResponse
import app.loans2.AwaitLimitLoanDecision
import app.loans2.GetLoanById
import app.loans2.GetLoanOperationResult
import app.loans2.LoanOperationResultUseCase
import app.model.operation.OperationResult
import ge.bog.shared.RequestResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import loan.repository.FakeLoanRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * Financial-limit landing: the limit the repository returns is shown, a failed load shows
 * nothing; a decision answer that is already final is passed on without polling for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LimitLoanDecisionViewModelTest {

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
     * Each map entry answers one repository call by name with a lambda over its arguments.
     * acceptLoanOffer throws if it is reached when no decision was given.
     */
    private fun viewModel(limit: Single<LimitInfo>, decision: LoanResponse.GetLimitLoanDecision? = null): LimitLoanDecisionViewModel {
        val repository = FakeLoanRepository.loans(mapOf(
            "getLoanApplication" to { args -> assertEquals(31L, args[0]); limit },
            "acceptLoanOffer" to { _ -> Single.just(decision!!) },
        ))
        return LimitLoanDecisionViewModel(31L, GetLoanById(repository), GetLoanOperationResult(repository),
            AwaitLimitLoanDecision(LoanOperationResultUseCase(repository)), LoanSubjects())
    }

    /**
     * Runs the main-thread tasks queued so far, where the LiveData postings land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun limitFromRepositoryIsShownAndAFinalDecisionIsPassedOn() {
        val limit = LimitInfo(BigDecimal("20000"), BigDecimal("15000"), "18%", "18.4%", "GEL", BigDecimal("18"), null, false, true)
        val rejected = LoanResponse.GetLimitLoanDecision(null, null, null, "Not approved", null, "rid",
            OperationResult(false, "Rejected", 1, OperationResult.OperationResultStatus.ERROR, "REJECTED"), null)
        val viewModel = viewModel(Single.just(limit), rejected)
        idle()
        // assertSame shows the limit object is passed through as the same instance.
        assertSame(limit, viewModel.getLimitInfo())

        // The returned request code comes back in the result, so an answer can be matched to the
        // request that asked for it.
        val code = viewModel.requestDecision(4001L)
        idle()
        val result = viewModel.getLoanDecisionLiveData().value as RequestResult.Success
        assertSame(rejected, result.data)
        assertEquals(code, result.requestCode)
    }

    @Test
    fun failedLimitLoadShowsAnError() {
        val viewModel = viewModel(Single.error(RuntimeException("offline")))
        idle()
        assertTrue(viewModel.getLimitInfoLiveData().value is RequestResult.Error)
        // A failed load leaves no limit kept on the view model.
        assertNull(viewModel.getLimitInfo())
    }
}
