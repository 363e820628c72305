package ge.bog.transfers.presentation.transfer.own

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.account.mapper.AccountMapper
import app.mapper4.BackgroundMapper
import app.template.TemplateSource
import app.templates.delete.LoadingView
import app.transaction.DocumentDirection
import app.transaction.DocumentOperation
import app.transaction.ProductGroup
import app.transfer.form.TransferFormStore
import app.transfer.input.SourceAccountsViewModel
import app.transfer.input.TransferInputViewModelImpl
import app.transfer.model.LocalTransferRequest
import app.transfer.model.PaymentDraft
import app.transfer3.TransferCategory
import app.transfers.fetch.RecipientAccountsFetcher
import app.transfers.fetch.TransferAccountsLoader
import app.transfers.fetch.TransferTypeAccountsFetcher
import app.transfers2.CreateTransferUseCase
import app.transfers2.GetTransferDetailsUseCase
import app.transfers2.GetTransferSettingsUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import ge.bog.transfers.presentation.transfer.OtherAccountTransferViewModel
import java.math.BigDecimal
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Repeat a past transfer: the operation details' copy action opens the transfer form with
 * the document to copy (copyDocumentParams); the form's view model asks the bank for a copy of it
 * (TransferService.copyDocumentRequest, copyDocument) and fills the form with its accounts, amount
 * and nomination; a transfer to another person's account keeps the recipient's ID number. Against the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CopyTransferLocalServerTest {

    private class NoPermissionCheck : DisposableOwner.DisposableBase(), LoadingView {
        override val loading: LiveData<ViewResult<Boolean>> = androidx.lifecycle.MutableLiveData(ViewResult.Success(true))
    }

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun copiedTransferFillsTheFormWithItsAccountsAmountAndNomination() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val accounts = ApolloTransferRepository(factory, AccountMapper(BackgroundMapper(server.baseUrl)))
        val transfers = TransfersRepositoryImpl(TransfersRemoteDataSourceImpl(factory), TransferFormStore(), TransferMapper(SignRowMapper(), server.baseUrl))
        val create = CreateTransferUseCase(transfers)
        // The past transfer: 150 GEL from the main account to the payroll account.
        val docKey = requireNotNull(create.create(PaymentDraft(currency = "GEL", sourceAccountKey = 5001L,
            sourceAccountNumber = "GE00LB0000000000000101", beneficiaryAccountNumber = "GE00LB0000000000000102",
            amount = BigDecimal("150.00"), nomination = "Payroll top-up")).blockingGet().docKey)

        val viewModel = DomesticTransferViewModel(
            GetTransferDetailsUseCase(transfers), TransferTypeAccountsFetcher(accounts), TransferAccountsLoader(accounts), create,
            TransferInputViewModelImpl(GetTransferSettingsUseCase(transfers)),
            SourceAccountsViewModel(TransferTypeAccountsFetcher(accounts), RecipientAccountsFetcher(accounts)),
            OtherAccountTransferViewModel(create), NoPermissionCheck()
        )
        viewModel.destinationAccounts.observeForever { }
        viewModel.getPaymentDetails().observeForever { }

        viewModel.onDetailsTypeSelected(TemplateSource.CopyDocumentSource(DocumentOperation.Transaction(docKey, ProductGroup.PMD, DocumentDirection.OUT)))
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.getPaymentDetails().value !is ViewResult.Success || viewModel.destinationAccountLiveData.value == null) &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val details = (viewModel.getPaymentDetails().value as ViewResult.Success).data
        assertEquals(0, BigDecimal("150").compareTo(details.amount))
        assertEquals("Payroll top-up", details.recipientName)
        assertEquals(5001L, viewModel.sourceAccountLive.value?.currencyAccountKey)
        // The payroll account as one of the company's own (the transfer goes out as between own accounts).
        assertEquals(5002L to false, viewModel.destinationAccountLiveData.value?.let { it.selectedAccountKey to it.isPersonal })

        // A transfer to another person's account made in the app keeps the recipient's ID number, which its copy carries.
        val other = requireNotNull(create.create(LocalTransferRequest(category = TransferCategory.WITHIN_GEORGIA, templateId = null, currency = "GEL",
            sourceAccountKey = 5001L, sourceAccountNumber = "GE00LB0000000000000101", accountNumber = "GE29TB0000000000000123", recipientName = "Giorgi Beridze",
            beneficiaryInn = "205123456", beneficiaryBankCode = null, commissionAccountKey = null, commissionAccountNumber = null, dispatchType = null,
            amount = BigDecimal("20.00"), nomination = "Consulting", additionalInfo = null, attachmentIds = emptyList())).blockingGet().docKey)
        assertEquals("205123456", GetTransferDetailsUseCase(transfers).getTransferDetails(TemplateSource.CopyDocumentSource(
            DocumentOperation.Transaction(other, ProductGroup.PMD, DocumentDirection.OUT))).blockingGet().paymentDetails.beneficiaryInn)
    }
}
