/*
 * Tests the own-accounts transfer view model against two reflective proxies that stand in for the
 * repositories. The accounts proxy answers three fetch methods with fixed lists. The transfers
 * proxy records every submitted request and replies with a response built from the mutable
 * resultCodes. Any other method throws AssertionError, so a call the flow should not make fails
 * the test. setUp wires the view model, keeps its LiveData observed, selects accounts and idles
 * the main looper, so each test starts with the default source already chosen and its destinations
 * loaded.
 */
package ge.bog.transfers.presentation.transfer.own

import accountpicker.model.Account
import accountpicker.model.CurrencyAmount
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.account2.toSelectedAccount
import app.transfer.input.SourceAccountsViewModel
import app.transfer.input.TransferInputViewModelImpl
import app.transfer.model.InternalTransferRequest
import app.transfer.model.PaymentDraft
import app.transfers.TransferRepository
import app.transfers.fetch.RecipientAccountsFetcher
import app.transfers.fetch.TransferAccountsLoader
import app.transfers.fetch.TransferTypeAccountsFetcher
import app.transfers2.CreateTransferUseCase
import app.transfers2.GetTransferDetailsUseCase
import app.transfers2.GetTransferSettingsUseCase
import app.templates.delete.LoadingView
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import ge.bog.transfers.presentation.model.TransferResultError
import ge.bog.transfers.presentation.transfer.OtherAccountTransferViewModel
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import transfer.response.TransferResponse

/**
 * The transfer between own accounts on the form's view model: the default source account is chosen, its destinations load, and
 * the transfer goes out as a payment draft, or as an internal transfer for a personal destination;
 * an error result code reaches the form as an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomesticTransferViewModelTest {

    /**
     * Each account holds 100 GEL, with one currency amount that shares the account's key; the
     * number fills every string slot.
     */
    private fun account(key: Long, number: String, default: Boolean = false, personal: Boolean = false) = Account(
        BigDecimal(100), "GEL", number, null, null, number, key, number, default,
        isBlocked = false, isDeposit = false, isPersonal = personal,
        currencyAmounts = listOf(CurrencyAmount(key, "GEL", number, BigDecimal(100), BigDecimal(100), false)), background = null
    )

    /**
     * Collects the first argument of every submit call, so a test can check both the request type
     * and how many submits there were.
     */
    private val submitted = mutableListOf<Any>()
    /**
     * This is a var because response() reads it at call time, so a test can swap it before
     * submitting; the default carries code 0 and "transfer_created".
     */
    private var resultCodes = TransferResponse.TransferResponseResultCodes(true, false, false, 0, "transfer_created")

    /**
     * The 42 is what the first test reads back as the result's docKey.
     */
    private fun response() = TransferResponse(resultCodes, emptyList(), 42L, 1, null, null)

    /**
     * Source candidates are account 1, which is the default, and account 2. The transfer lists
     * return account 2 and the personal account 3.
     */
    private val accounts = Proxy.newProxyInstance(
        repository.TransferRepository::class.java.classLoader, arrayOf(repository.TransferRepository::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "fetchByTransferTypes" -> Single.just(listOf(account(1, "GE01", default = true), account(2, "GE02")))
            "fetchTransferAccounts" -> Single.just(listOf(account(2, "GE02")))
            "fetchPersonalAccounts" -> Single.just(listOf(account(3, "GE03", personal = true)))
            else -> throw AssertionError("unexpected ${method.name}")
        }
    } as repository.TransferRepository

    private val transfers = Proxy.newProxyInstance(
        TransferRepository::class.java.classLoader, arrayOf(TransferRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "fetchTransferLimits" -> Single.never<Any>()
            "submitTransfer", "submitTransferRequest" -> { submitted += args[0]; Single.just(response()) }
            else -> throw AssertionError("unexpected ${method.name}")
        }
    } as TransferRepository

    private class NoPermissionCheck : DisposableOwner.DisposableBase(), LoadingView {
        /**
         * A loading value of Success(true) lets the permission check pass at once.
         */
        override val loading: LiveData<ViewResult<Boolean>> = androidx.lifecycle.MutableLiveData(ViewResult.Success(true))
    }

    private lateinit var viewModel: DomesticTransferViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val create = CreateTransferUseCase(transfers)
        viewModel = DomesticTransferViewModel(
            GetTransferDetailsUseCase(transfers),
            TransferTypeAccountsFetcher(accounts),
            TransferAccountsLoader(accounts),
            create,
            TransferInputViewModelImpl(GetTransferSettingsUseCase(transfers)),
            SourceAccountsViewModel(TransferTypeAccountsFetcher(accounts), RecipientAccountsFetcher(accounts)),
            OtherAccountTransferViewModel(create),
            NoPermissionCheck()
        )
        viewModel.sourceAccountsState.observeForever { }
        viewModel.destinationAccounts.observeForever { }
        viewModel.getTransferResultLiveData().observeForever { }
        // Observers are attached before selectAccounts so its results are delivered, and the idle
        // runs any main-looper work they posted.
        viewModel.selectAccounts(null, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun defaultSourceIsChosenAndTheTransferGoesOutAsAPaymentDraft() {
        assertEquals(1L, viewModel.sourceAccountLive.value?.currencyAccountKey)
        val destinations = (viewModel.destinationAccounts.value as ViewResult.Success).data
        // The destinations are the transfer account followed by the personal one, in that order.
        assertEquals(listOf("GE02", "GE03"), destinations.map { it.accountNumber })

        viewModel.setDestinationAccount(destinations[0].toSelectedAccount(destinations[0].currencyAmounts?.first(), null))
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.submitTransfer(BigDecimal("25.50"), "Top-up")
        shadowOf(Looper.getMainLooper()).idle()

        // A non-personal destination is submitted as a PaymentDraft; single also asserts that
        // exactly one submit took place.
        val draft = submitted.single() as PaymentDraft
        assertEquals("GE01", draft.sourceAccountNumber)
        assertEquals("GE02", draft.beneficiaryAccountNumber)
        assertEquals(0, BigDecimal("25.50").compareTo(draft.amount))
        val result = viewModel.getTransferResultLiveData().value as ViewResult.Success
        assertEquals(42L, result.data.second.docKey)
    }

    @Test
    fun personalDestinationGoesOutAsInternalTransferAndErrorCodesFail() {
        // Set before submitting, because the proxy builds its response from these codes only when
        // submit is called.
        resultCodes = TransferResponse.TransferResponseResultCodes(false, false, true, 7, "transfer_insufficient_funds")
        val personal = (viewModel.destinationAccounts.value as ViewResult.Success).data.single { it.isPersonal }
        viewModel.setDestinationAccount(personal.toSelectedAccount(personal.currencyAmounts?.first(), null))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.isSourceAccountEligible())

        viewModel.submitTransfer(BigDecimal("10"), "Salary")
        shadowOf(Looper.getMainLooper()).idle()

        // A personal destination is submitted as an InternalTransferRequest that carries its key 3
        // and number GE03.
        val request = submitted.single() as InternalTransferRequest
        assertEquals(3L, request.destinationAccountKey)
        assertEquals("GE03", request.accountNumber)
        val error = (viewModel.getTransferResultLiveData().value as ViewResult.Error).error as TransferResultError
        // The failing codes reach the form as a TransferResultError whose description is the
        // code's string.
        assertEquals("transfer_insufficient_funds", error.errorDescription)
    }
}
