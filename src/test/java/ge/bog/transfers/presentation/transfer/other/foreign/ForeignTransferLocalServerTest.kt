/*
 * Drives the foreign transfer view model end to end against a bank server started for each test. A
 * repository wired to that server classifies the recipient IBAN and fetches limits, and the
 * resulting form is saved into the store that the view model reads at construction. The test then
 * calls the view model's setters, commission request, commission-account pick and create call in
 * that order. A shared await helper polls a LiveData while idling the Robolectric main looper. The
 * second test checks that the upload manager keeps a restored upload next to a newly uploaded one.
 */
package ge.bog.transfers.presentation.transfer.other.foreign

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.account.mapper.AccountMapper
import app.account2.SelectedAccount
import app.account2.toSelectedAccount
import app.mapper4.BackgroundMapper
import app.remote.FileUploader
import app.transfer.TransferData
import app.transfer.model.TorveFenRequest
import app.transfer.other.CodesAvailabilityImpl
import app.transfer3.TransferCategory
import app.transfer3.TransferToOtherForeignForm
import app.transfers.fetch.GetTransferCommissionAccountsForDomesticUseCase
import app.transfers.fetch.GetTransferCommissionAccountsForForeignUseCase
import app.transfers2.CreateTransferUseCase
import app.transfers2.GetCurrenciesUseCase
import app.transfers2.GetTransferPurposeCodesUseCase
import app.transfers2.GetTransferReportingCodesUseCase
import app.transfers2.HasTransferPurposeCodesUseCase
import app.transfers2.HasTransferReportingCodesUseCase
import app.transfers2.SubmitTransferUseCase
import app.transfers2.TransferFormStore
import app.uri.UploadDocument
import app.uri.UploadManager
import app.di.EnvironmentUrls
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import ge.bog.shared.ViewResult
import ge.bog.transfers.presentation.model.TransferResultError
import ge.bog.transfers.presentation.transfer.OtherAccountTransferViewModel
import ge.bog.transfers.presentation.transfer.TransferCommissionViewModelImpl
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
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
import transferinfo.toTransferCountry
import transfers.data.TransfersRepositoryImpl
import java.io.File
import java.math.BigDecimal

/**
 * The foreign (SWIFT) transfer form: TransferToOtherForeignViewModel as case 65 joins it
 * reads the form the recipient step stored for a foreign IBAN, gets the commission the local
 * stand-in server computes, and sends the transfer (TransferForeignMutation), which the server
 * creates as a document to sign or refuses with the amount's code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForeignTransferLocalServerTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and its
     * own state, which tearDown stops.
     */
    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        // Io work runs inline on the subscribing thread, so repository calls made with blockingGet
        // finish before the next line runs.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The commission accounts answer on the HTTP client's thread; main-thread work is posted
        // to the main looper, which await idles.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }

    @After
    fun tearDown() {
        server.stop()
        // Both hooks are reset so their schedulers do not carry over into other test classes run
        // in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Checks done before the first sleep, so a value that is already satisfied returns at once;
     * otherwise it idles the main looper every 50 ms so posted work can update value. After 10 s
     * it returns whatever value holds, so a timeout shows up as a failed assertion or cast in the
     * caller, not as an exception here.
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
    fun foreignTransferIsCreatedWithTheServersCommission() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val repository = TransfersRepositoryImpl(
            TransfersRemoteDataSourceImpl(factory),
            app.transfer.form.TransferFormStore(),
            TransferMapper(SignRowMapper(), server.baseUrl)
        )
        val accounts = ApolloTransferRepository(factory, AccountMapper(BackgroundMapper(server.baseUrl)))
        val context = ApplicationProvider.getApplicationContext<Application>()
        val store = TransferFormStore(repository)

        // What the recipient step stores for a German IBAN, from the USD account 5003.
        val recipient = "DE89370400440532013000"
        // The server's answer decides the form type, so the assert pins FOREIGN before a
        // TransferToOtherForeignForm is built from it.
        val validation = repository.fetchAccountBalance(recipient, "USD").blockingGet()
        assertEquals(TransferCategory.FOREIGN, validation.operationType)
        val source = SelectedAccount("Dollar account", 5003L, "GE00LB0000000000000103", 5003L, "USD",
            BigDecimal("8200.00"), false, false, false)
        // The view model takes its starting state from this store, so the form must be saved
        // before the view model is constructed.
        store.saveTransferForm(TransferToOtherForeignForm(null, TransferData(source, recipient), null, validation,
            repository.fetchTransferLimits(TransferCategory.FOREIGN, "USD").blockingGet()))

        val viewModel = TransferToOtherForeignViewModel(
            GetCurrenciesUseCase(repository),
            store,
            TransferCommissionViewModelImpl(SubmitTransferUseCase(repository),
                GetTransferCommissionAccountsForDomesticUseCase(accounts),
                GetTransferCommissionAccountsForForeignUseCase(accounts)),
            CodesAvailabilityImpl(
                HasTransferReportingCodesUseCase(GetTransferReportingCodesUseCase(repository)),
                HasTransferPurposeCodesUseCase(GetTransferPurposeCodesUseCase(repository))),
            UploadManager(context, FileUploader(context, OkHttpClient(),
                TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls))),
            OtherAccountTransferViewModel(CreateTransferUseCase(repository))
        )
        // An observer keeps each LiveData active so that its value is computed and can be read by
        // await.
        viewModel.getCanSubmitLiveData().observeForever {}
        // Each time confirmation turns valid, confirmTransfer is called in place of the user's
        // confirm step.
        viewModel.isConfirmationValid.observeForever { if (it) viewModel.confirmTransfer() }
        viewModel.getTransferResultLiveData().observeForever {}

        // As the form does: the country from the IBAN, then the typed recipient fields.
        viewModel.selectCountry(validation.foreignIbanInfo.toTransferCountry(), false)
        viewModel.setRecipientName("Berlin Paper GmbH")
        viewModel.setRecipientAddress("Hauptstrasse 1")
        viewModel.setRecipientCity("Berlin")
        viewModel.setRecipientBankCode("COBADEFFXXX")
        viewModel.setDescription("Invoice 77")
        viewModel.setAmount("1000")
        viewModel.requestCommission()
        // The data file's foreign rate is 0.2 %.
        assertEquals(0, BigDecimal("2.00").compareTo(viewModel.commissionAmountLiveData.await { it != null }))
        // The total is the amount plus the commission: 1000 + 2.00 = 1002.00.
        assertEquals("1002.00", viewModel.totalAmount)
        // Without a commission account the form stays closed; the picker offers the server's accounts.
        assertEquals(false, viewModel.isCanSubmit())
        // Waits until the picker's list is non-empty, then takes the USD account by number; first
        // throws if that number is missing.
        val dollar = viewModel.commissionAccountsLiveData.await { !it.isNullOrEmpty() }!!
            .first { it.accountNumber == "GE00LB0000000000000103" }
        val amount = dollar.currencyAmounts!!.first()
        // The account's first currency amount is used, and its available amount is passed as the
        // balance.
        viewModel.selectCommissionAccount(dollar.toSelectedAccount(amount, amount.availableAmount))
        assertEquals(true, viewModel.getCanSubmitLiveData().await { it == true })

        viewModel.createTransfer()
        val created = viewModel.getTransferResultLiveData().await { it is ViewResult.Success }
        // The success data is destructured into request, response and a third value that is
        // ignored.
        val (request, response, _) = (created as ViewResult.Success).data
        assertEquals(recipient, request.beneficiaryAccountNumber)
        // The bank code typed through setRecipientBankCode comes back in the request's bankName.
        assertEquals("COBADEFFXXX", (request as TorveFenRequest).bankName)
        // setScale(2) gives the server's amount two decimals, so "1000" and "1000.0" both read
        // "1000.00"; it throws ArithmeticException if rounding would be needed.
        assertEquals("1000.00", BigDecimal(response.signRows!!.single().amount).setScale(2).toPlainString())
        assertTrue(response.docKey != null)
        // The server keeps each created document in its state, and the last entry is the one this
        // transfer created.
        assertEquals("Berlin", server.state.documents.last()["recipientCity"])

        // More than the account holds is refused on the amount (code 110).
        viewModel.setAmount("9000")
        // 9000 is more than the 8200.00 the source holds. The result was Success before, so await
        // waits for it to change to Error.
        viewModel.createTransfer()
        val refused = viewModel.getTransferResultLiveData().await { it is ViewResult.Error }
        assertEquals(110, ((refused as ViewResult.Error).error as TransferResultError).errorCode)
    }

    @Test
    fun anAttachmentRestoredWithTheFormIsSentWithOneAddedLater() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Adding the pair to the map points filesUploadUrl at this server's upload path, replacing
        // any entry with that key.
        val uploads = UploadManager(context, FileUploader(context, OkHttpClient(), TargetEnvironment(EnvironmentType.LOCAL,
            EnvironmentUrls.localUrls + ("filesUploadUrl" to "${server.baseUrl}files/upload/"))))
        // Writes a small file into the cache directory and returns its file Uri.
        fun file(name: String) = Uri.fromFile(File(context.cacheDir, name).apply { writeText("%PDF-1.4 $name") })
        // The form comes back (from the SWIFT or country picker) with the invoice uploaded before.
        uploads.restoreDocuments(listOf(UploadDocument(900, file("invoice.pdf"), "invoice.pdf", "application/pdf",
            ViewResult.Success("${server.baseUrl}files/invoice"))))
        val contract = uploads.createDocument(file("contract.pdf"))
        uploads.uploadDocument(contract)
        // Waits only for the new document's upload to report Success; the restored one already
        // carries a Success with its URL.
        uploads.documents.await { docs -> docs.orEmpty().any { it.id == contract.id && it.result is ViewResult.Success } }

        // The restored URL is listed first, followed by the new upload's URL, for two in all.
        assertEquals("${server.baseUrl}files/invoice", uploads.uploadedUrls.first())
        assertEquals(2, uploads.uploadedUrls.size)
    }
}
