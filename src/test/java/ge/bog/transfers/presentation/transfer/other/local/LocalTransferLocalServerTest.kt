/*
 * Runs the transfer to another Georgian bank end to end against a bank server started for each
 * test. The recipient is validated and the form is saved to the store first, then the view model
 * is built from it. The test fills the fields, revalidates, awaits the commission, creates the
 * transfer, checks a refused amount and reads back the nominations. The io and main-thread Rx
 * schedulers both run inline, while await still idles the main looper for work posted there.
 */
package ge.bog.transfers.presentation.transfer.other.local

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.account.mapper.AccountMapper
import app.account2.SelectedAccount
import app.mapper4.BackgroundMapper
import app.remote.FileUploader
import app.transfer.TransferData
import app.transfer3.TransferCategory
import app.transfer3.TransferToOtherLocalForm
import app.transfers.fetch.GetTransferCommissionAccountsForDomesticUseCase
import app.transfers.fetch.GetTransferCommissionAccountsForForeignUseCase
import app.transfers2.CreateTransferUseCase
import app.transfers2.SubmitTransferUseCase
import app.transfers2.TransferFormStore
import app.uri.UploadManager
import app.di.EnvironmentUrls
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import ge.bog.shared.ViewResult
import ge.bog.transfers.presentation.model.TransferResultError
import ge.bog.transfers.presentation.transfer.OtherAccountTransferViewModel
import ge.bog.transfers.presentation.transfer.TransferCommissionViewModelImpl
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ApolloTransferRepository
import sca.mapper.SignRowMapper
import transfer.mapping.TransferMapper
import transferdatasource.TransfersRemoteDataSourceImpl
import transfers.data.TransfersRepositoryImpl
import java.math.BigDecimal

/**
 * The form after the recipient step for a recipient in another Georgian bank:
 * TransferToOtherLocalViewModel, joined from the same delegates as its foreign sibling, reads the
 * form the recipient step stored, gets the commission the local stand-in server computes
 * (GetCommissionQuery) and sends the transfer (TransferWithinGeorgiaMutation), which the server
 * creates as a document to sign or refuses with the amount's code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalTransferLocalServerTest {

    /**
     * A new server is started for each test instance and stopped in tearDown.
     */
    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Main-thread Rx work runs inline, so view-model callbacks fire on the test thread without
        // any looper posting.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        // The hooks are reset so these inline schedulers do not leak into other test classes.
        RxAndroidPlugins.reset()
    }

    /**
     * Polls every 50 ms and idles the main looper, returning as soon as done holds. After 10 s it
     * returns the current value, so a timeout fails in the caller's assertion.
     */
    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value
    }

    @Test
    fun transferWithinGeorgiaIsCreatedWithTheServersCommission() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val repository = TransfersRepositoryImpl(
            TransfersRemoteDataSourceImpl(factory),
            app.transfer.form.TransferFormStore(),
            TransferMapper(SignRowMapper(), server.baseUrl)
        )
        val accounts = ApolloTransferRepository(factory, AccountMapper(BackgroundMapper(server.baseUrl)))
        val context = ApplicationProvider.getApplicationContext<Application>()
        val store = TransferFormStore(repository)

        // What the recipient step stores for another bank's account, from the GEL account 5001.
        val recipient = "GE00TB0000000000000777"
        val validation = repository.fetchAccountBalance(recipient, "GEL").blockingGet()
        // The server classifies this account as WITHIN_GEORGIA, which matches the
        // TransferToOtherLocalForm saved below.
        assertEquals(TransferCategory.WITHIN_GEORGIA, validation.operationType)
        val source = SelectedAccount("Main account", 5001L, "GE00LB0000000000000101", 5001L, "GEL",
            BigDecimal("12000.00"), false, false, false)
        // The form must be in the store before the view model is built, because the view model
        // reads its source account and currency from it.
        store.saveTransferForm(TransferToOtherLocalForm(null, TransferData(source, recipient), null, validation,
            repository.fetchTransferLimits(TransferCategory.WITHIN_GEORGIA, "GEL").blockingGet()))

        val viewModel = TransferToOtherLocalViewModel(
            store,
            TransferCommissionViewModelImpl(SubmitTransferUseCase(repository),
                GetTransferCommissionAccountsForDomesticUseCase(accounts),
                GetTransferCommissionAccountsForForeignUseCase(accounts)),
            UploadManager(context, FileUploader(context, OkHttpClient(),
                TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls))),
            OtherAccountTransferViewModel(CreateTransferUseCase(repository))
        )
        viewModel.formValid.observeForever {}
        // Each time validation passes, proceedAfterValidation is called in place of the user's
        // next step.
        viewModel.validationPassed.observeForever { if (it) viewModel.proceedAfterValidation() }
        viewModel.getTransferResultLiveData().observeForever {}
        // The source currency comes from the stored form's GEL account.
        assertEquals("GEL", viewModel.sourceCurrency)

        viewModel.setRecipientName("Tbilisi Paper LLC")
        viewModel.setRecipientAccount("205000777")
        viewModel.setNomination("Invoice 42")
        viewModel.setAmount("1000")
        // revalidate is called once every field is set, so the commission and formValid are
        // awaited for the complete form.
        viewModel.revalidate()
        // The data file's rate within Georgia is 0.1 %.
        assertEquals(0, BigDecimal("1.00").compareTo(viewModel.commissionAmountLiveData.await { it != null }))
        assertEquals(true, viewModel.formValid.await { it == true })
        // The amount text is the amount plus the commission: 1000 + 1.00 = 1001.00.
        assertEquals("1001.00", viewModel.amountText)

        viewModel.createTransfer()
        val created = viewModel.getTransferResultLiveData().await { it is ViewResult.Success }
        val (request, response, _) = (created as ViewResult.Success).data
        assertEquals(recipient, request.beneficiaryAccountNumber)
        // setScale(2) normalises the server's amount string to two decimals before it is compared.
        assertEquals("1000.00", BigDecimal(response.signRows!!.single().amount).setScale(2).toPlainString())
        assertTrue(response.docKey != null)

        // More than the account holds is refused on the amount (code 110).
        viewModel.setAmount("50000")
        // 50000 is more than the 12000.00 the source holds. The result was Success before, so
        // await waits for the change to Error.
        viewModel.createTransfer()
        val refused = viewModel.getTransferResultLiveData().await { it is ViewResult.Error }
        assertEquals(110, ((refused as ViewResult.Error).error as TransferResultError).errorCode)

        // The nomination sheet, asked with the form's source account as the form asks it, offers the
        // nominations of the transfers sent from that account, the one just sent among them.
        val nominations = app.transfers2.GetOperationsUseCase(repository)
            .getOperations(viewModel.transferType, viewModel.sourceAccountNumber!!, "GEL", null).blockingGet()
        // containsAll ignores order and extra entries, so the server's other nominations do not
        // affect the check.
        assertTrue(nominations.map { it.nomination }.containsAll(listOf("Office rent", "Invoice 42")))
    }
}
