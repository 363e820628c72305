/*
 * Tests LoansViewModel with a fake repository whose answers are keyed by method name. getLoans
 * returns whatever Single the test passes in, and getLoanConditions always fails. In setUp the
 * RxJava io scheduler and the RxAndroid main-thread scheduler are replaced with trampoline, so
 * each chain runs on the calling thread. tearDown resets both so later tests start from the
 * defaults. The main looper is idled before each assertion so that pending main-thread work has
 * run.
 */
package ge.bog.loans.presentation

import android.app.Application
import android.os.Looper
import app.hilt.loans.LoanPaymentSubject
import app.hilt.loans.LoanSubjects
import app.loan7.Loan
import app.loans2.LoanInfoUseCase
import app.loans2.LoanOffersUseCase
import ge.bog.shared.RequestResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import loan.LoanInfoViewModel
import loan.repository.FakeLoanRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Loan list: the loans the repository returns reach the list, a failure reaches it as an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoansViewModelTest {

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
     * The use cases and the LoanInfoViewModel share one repository, and the LoanSubjects instance
     * is passed to both LoansViewModel and LoanInfoViewModel.
     */
    private fun viewModel(loans: Single<List<Loan>>): LoansViewModel {
        val repository = FakeLoanRepository.loans(mapOf(
            "getLoans" to { _ -> loans },
            "getLoanConditions" to { _ -> Single.error<Any>(IllegalStateException("no info")) },
        ))
        val subjects = LoanSubjects()
        return LoansViewModel(LoanOffersUseCase(repository), LoanPaymentSubject(), subjects,
            LoanInfoViewModel(LoanInfoUseCase(repository), subjects))
    }

    @Test
    fun loansFromRepositoryAreListedWithTheirKeys() {
        val loans = listOf(
            Loan(11L, "Business loan", "GEL", null, BigDecimal("120.50"), BigDecimal("5000"), null),
            Loan(12L, "Credit line", "USD", null, null, BigDecimal("800"), null),
        )
        // The test calls nothing on the view model before reading its state, so the loan list is
        // requested while the view model is being built.
        val viewModel = viewModel(Single.just(loans))
        shadowOf(Looper.getMainLooper()).idle()

        val result = viewModel.loansLiveData.value
        assertTrue(result is RequestResult.Success)
        assertEquals(loans, (result as RequestResult.Success).data)
        // loanIds keeps the list order of the loans: 11 and then 12.
        assertEquals(listOf(11L, 12L), viewModel.loanIds)
    }

    @Test
    fun repositoryFailureShowsAnErrorAndNoLoans() {
        // When the repository fails, loanIds is an empty list rather than null.
        val viewModel = viewModel(Single.error(RuntimeException("offline")))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.loansLiveData.value is RequestResult.Error)
        assertEquals(emptyList<Long>(), viewModel.loanIds)
    }
}
