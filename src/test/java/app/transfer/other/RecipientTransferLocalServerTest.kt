/*
 * Joins TransferToOtherViewModel from real repositories that share one Apollo factory aimed at the
 * LocalBankServer, then drives it as the recipient screen does. It waits for the validation
 * details, checks two recipient accounts one after the other, and saves a form. The await helper
 * polls a LiveData while idling the main looper, because answers come back on network threads.
 */
package app.transfer.other

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.account.mapper.AccountMapper
import app.debts.GetTransferTypesUseCase
import app.debts.TransferPermissionCheckUseCase
import app.documents2.ApolloTemplateRepository
import app.mapper4.BackgroundMapper
import app.templates.delete.TransferPermissionViewModel
import app.templates2.TemplatesRepositoryImpl
import app.transfer.TransferData
import app.transfer.input.SourceAccountsViewModel
import app.transfer.input.TransferTemplateDetailsViewModel
import app.transfer3.TransferCategory
import app.transfer3.TransferToOtherLocalForm
import app.transfers.fetch.RecipientAccountsFetcher
import app.transfers.fetch.TransferTypeAccountsFetcher
import app.transfers2.GetAccountBalanceUseCase
import app.transfers2.GetTransferDetailsUseCase
import app.transfers2.GetTransferSettingsUseCase
import app.transfers2.TransferFormStore
import ge.bog.shared.ViewResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ApolloTransferRepository
import sca.mapper.SignRowMapper
import templates.mapper.TemplatesMapper
import transfer.mapping.TransferMapper
import transferdatasource.TransfersRemoteDataSourceImpl
import transfers.data.TransfersRepositoryImpl

/**
 * The recipient step of a transfer to another account: TransferToOtherViewModel, joined as
 * the app joins it, checks the typed recipient account against the source account's currency
 * (ValidateTransferParametersQuery, with the input rules of InputValidationsQuery) on the local
 * stand-in of the API, and the form stored for the next step holds what came back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipientTransferLocalServerTest {

    /**
     * JUnit makes one instance per test method, so each test gets its own server, which tearDown
     * stops.
     */
    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        // With trampoline, io and main-thread work runs on the thread that triggers it, so no Rx
        // thread pools are involved. The Rx plugins are reset in tearDown so later tests get the
        // normal schedulers.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Waits for an answer other than the one already held (the previous check's). */
    private fun <T> LiveData<ViewResult<T>>.await(previous: ViewResult<T>? = null): ViewResult<T> {
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends on a non-null result that is not Loading and is not the same object as
        // previous. The check is by identity, so a new answer equal to the old one still counts.
        // After 10 seconds the loop stops anyway and the held value is returned as it is.
        while (value.let { it == null || it === previous || it is ViewResult.Loading } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Fails only when no value arrived at all; a timed-out Loading or stale value is returned
        // and fails at the caller's cast.
        return requireNotNull(value)
    }

    @Test
    fun recipientIsValidatedAndTheFormStored() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val repository = TransfersRepositoryImpl(
            TransfersRemoteDataSourceImpl(factory),
            app.transfer.form.TransferFormStore(),
            TransferMapper(SignRowMapper(), server.baseUrl)
        )
        val accounts = ApolloTransferRepository(factory, AccountMapper(BackgroundMapper(server.baseUrl)))
        val store = TransferFormStore(repository)
        val viewModel = TransferToOtherViewModel(
            GetAccountBalanceUseCase(repository),
            GetTransferSettingsUseCase(repository),
            store,
            SourceAccountsViewModel(TransferTypeAccountsFetcher(accounts), RecipientAccountsFetcher(accounts)),
            TransferTemplateDetailsViewModel(GetTransferDetailsUseCase(repository)),
            TransferPermissionViewModel(TransferPermissionCheckUseCase(GetTransferTypesUseCase(
                TemplatesRepositoryImpl(ApolloTemplateRepository(factory), TemplatesMapper())))),
            TransferToOtherArguments(sourceAccountKey = 5001L, templateId = null, copyDetailParams = null, recipientAccount = null)
        )
        // Observers that do nothing keep both LiveData objects active, so sources that only
        // deliver while observed still produce values.
        val details = viewModel.getValidationDetails()
        details.observeForever {}
        viewModel.getValidationResults().observeForever {}
        // Success here means the source account 5001 from the arguments was loaded and selected.
        assertTrue(details.await() is ViewResult.Success)
        assertEquals(5001L, viewModel.selectedAccount?.mainAccountKey)

        // Another bank's Georgian IBAN is a transfer within Georgia, checked in the source currency.
        viewModel.setAccountNumber("GE00TB0000000000000777")
        // Sends the account number set above for checking; the answer arrives on
        // getValidationResults.
        viewModel.publishAccountAndCcy()
        val first = viewModel.getValidationResults().await()
        // Success data is a pair: the validated transfer parameters, and the input rules.
        val (withinGeorgia, rules) = (first as ViewResult.Success).data
        assertEquals(TransferCategory.WITHIN_GEORGIA, withinGeorgia.operationType)
        assertNotNull(rules)

        // One of the company's own accounts at this bank: within the bank, named after the company.
        viewModel.setAccountNumber("GE00LB0000000000000102")
        viewModel.publishAccountAndCcy()
        // Passing first skips the earlier answer still held by the LiveData, so this reads the
        // second check's answer.
        val withinBank = (viewModel.getValidationResults().await(first) as ViewResult.Success).data.first
        assertEquals(TransferCategory.WITHIN_BANK, withinBank.operationType)
        // The recipient name comes from the server's answer, not from anything typed.
        assertEquals("Sample Trading LLC", withinBank.recipientParameters.recipientName)

        val form = TransferToOtherLocalForm(null, TransferData(viewModel.selectedAccount, viewModel.getRecipientAccountNumber()),
            null, withinBank, rules)
        // Saving goes through the view model into the same store instance, so reading the store
        // back must give an equal form.
        viewModel.saveTransferForm(form)
        assertEquals(form, store.getTransferForm())
    }
}
