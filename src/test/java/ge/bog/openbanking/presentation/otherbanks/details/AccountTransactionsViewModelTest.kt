/*
 * Tests AccountTransactionsViewModel against an in-memory BankConsentRepository whose
 * loadBankTransactions answers from a lambda keyed by page and refresh flag and records every page
 * it is asked for. setUp swaps the Rx io and main-thread schedulers for trampoline, so scheduled
 * work runs inline on the test thread. Idling the main looper then delivers LiveData posts. Each
 * test builds the repository, wraps it in GetTransactionsUseCase, builds the view model from that,
 * and reads the LiveData value after idling.
 */
package ge.bog.openbanking.presentation.otherbanks.details

import android.app.Application
import android.os.Looper
import app.bank.BankDetailsRequestModel
import app.bank.BankListModel
import app.bank.OfferedBankConsent
import app.bank.OtherBankAccount
import app.bank.OtherBankAccountTransactions
import app.bank.OtherBankModel
import app.bank.ResultType
import bank.consent.BankConsentRepository
import bank.usecases.GetTransactionsUseCase
import ge.bog.shared.RequestResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
 * Other-bank account transactions over a fake BankConsentRepository: the first page is
 * shown, "next page" asks for the page the last result named, and a failure is shown as an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTransactionsViewModelTest {

    /**
     * The constructor lambda decides each page's answer, so one class serves both the paging test
     * and the failing test.
     */
    private class FakeRepository(private val pages: (Int, Boolean) -> Single<OtherBankAccountTransactions>) : BankConsentRepository {
        val requestedPages = mutableListOf<Int>()
        override fun loadBankTransactions(bankId: Int, consentId: String, accountId: String, page: Int, refresh: Boolean): Single<OtherBankAccountTransactions> {
            // The page is recorded before the lambda runs, so a page whose load fails is still
            // listed.
            requestedPages += page
            return pages(page, refresh)
        }
        /**
         * These tests do not need the remaining members, and each of them answers with an error
         * Single.
         */
        override fun loadBanks(): Single<List<BankListModel>> = Single.error(IllegalStateException("unused"))
        override fun createConsent(requestModel: BankDetailsRequestModel): Single<ResultType> = Single.error(IllegalStateException("unused"))
        override fun updateConsent(requestModel: BankDetailsRequestModel): Single<OtherBankModel> = Single.error(IllegalStateException("unused"))
        override fun loadConsents(): Single<List<OtherBankModel>> = Single.error(IllegalStateException("unused"))
        override fun loadBankDetails(bankId: Int): Single<OfferedBankConsent> = Single.error(IllegalStateException("unused"))
        override fun loadBankAccounts(bankId: Int, bankConsentId: String): Single<List<OtherBankAccount>> = Single.error(IllegalStateException("unused"))
    }

    private val account = OtherBankAccount("acc-1", "Main", "10", "GEL", "GE00", 7, "consent-1")

    @Before
    fun setUp() {
        // Work sent to the io or main-thread scheduler runs at once on the calling thread, so the
        // load has finished when the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting the handlers keeps the trampoline override from carrying into other test
        // classes in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun firstPageIsShownAndNextPageAsksForTheNamedPage() {
        // Page 1 answers callNextPage true with nextPage 2, and page 2 answers false with nextPage
        // 3, so the first load exposes nextPage 2.
        val repository = FakeRepository { page, _ ->
            Single.just(OtherBankAccountTransactions(emptyList(), callNextPage = page == 1, nextPage = page + 1))
        }
        val viewModel = AccountTransactionsViewModel(account, GetTransactionsUseCase(repository))
        // An active observer is attached so the LiveData is live while results are posted to it.
        viewModel.getTransactionsLiveData().observeForever { }
        // Idling runs the tasks queued on the main looper, such as postValue deliveries, before
        // the value is read.
        shadowOf(Looper.getMainLooper()).idle()

        val first = viewModel.getTransactionsLiveData().value
        assertTrue(first is RequestResult.Success)
        assertEquals(2, (first as RequestResult.Success).data.nextPage)

        viewModel.loadNextPage()
        shadowOf(Looper.getMainLooper()).idle()
        // Traced: the first load asked for page 1, and loadNextPage asked for the nextPage of 2
        // from that result, giving [1, 2]. A repeated or skipped page would fail here.
        assertEquals(listOf(1, 2), repository.requestedPages)
    }

    @Test
    fun failedLoadIsShownAsError() {
        // Every page answers with an error, so the very first load fails.
        val repository = FakeRepository { _, _ -> Single.error(IllegalStateException("bank down")) }
        val viewModel = AccountTransactionsViewModel(account, GetTransactionsUseCase(repository))
        viewModel.getTransactionsLiveData().observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        // Only the result type is checked, not the error it carries.
        assertTrue(viewModel.getTransactionsLiveData().value is RequestResult.Error)
    }
}
