/*
 * Base transfer screen that lets the user choose a destination account and keeps that choice in
 * the view model. The account list arrives through destinationAccounts, and renderState copies
 * each successful list into the local accounts cache. A click builds a selection from that cache
 * and opens the picker under "select_destination_account". The picked account reaches
 * onAccountPicked through the listener registered in onViewCreated, and is then stored in the view
 * model. destinationAccountLiveData then drives onSelectedAccountChanged, which refreshes the
 * transfer-enabled flag, the view and the subclass hook.
 */
package accountpicker

import android.os.Bundle
import android.view.View
import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.CurrencyAmount
import accountpicker2.AccountPickerFragment as AccountPickerSheet
import app.account2.SelectedAccount
import app.account2.toSelectedAccount
import app.transfer3.TransferCategory
import ge.bog.designsystem.components.accountpicker.AccountPickerView
import ge.bog.shared.ViewResult
import ge.bog.transfers.presentation.transfer.BaseTransferFragment
import ge.bog.transfers.presentation.transfer.TransferTypeViewModel
import alerts.ErrorDialog
import transfers.R
import ui.status.Severity

abstract class AccountPickerFragment<VM : TransferTypeViewModel>(
    clazz: Class<VM>
) : BaseTransferFragment<VM>(clazz) {

    /**
     * Supplied by the subclass and used from onViewCreated onward, so it must be available by
     * then.
     */
    abstract val accountPickerView: AccountPickerView

    /**
     * Snapshot of the last successful account list; an Error state leaves it unchanged, so clicks
     * after a failed reload still offer the previous accounts.
     */
    private val accounts: MutableList<Account> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays disabled until renderState receives a state other than Loading.
        accountPickerView.isEnabled = false

        accountPickerView.setOnClickListener(::onDestinationClick)
        viewModel.destinationAccounts.observe(viewLifecycleOwner, ::renderState)
        viewModel.destinationAccountLiveData.observe(viewLifecycleOwner, ::onSelectedAccountChanged)

        // Receives the account chosen in the picker opened under the same request key
        AccountPickerSheet.show(childFragmentManager, this,
            ::onAccountPicked, "select_destination_account")
    }

    private fun onAccountPicked(account: Account, currencyAmount: CurrencyAmount) {
        // The amount's availableAmount is passed as a separate argument alongside the amount
        // itself.
        viewModel.setDestinationAccount(account.toSelectedAccount(currencyAmount, currencyAmount.availableAmount))
        // Analytics is logged only for personal accounts; non-personal picks are stored without an
        // event.
        if (account.isPersonal) {
            analyticsHelper.logUiEvent(event = "transfer_to_personal_account", action = "click_on_private_account")
        }
    }


    private fun onDestinationClick(view: View) {
        // Transfers between the user's own accounts get a grouped selection; every other transfer
        // type gets a flat single selection over the same cached list.
        val selection: AccountSelection = if (viewModel.transferType == TransferCategory.BETWEEN_MY_ACCOUNTS) {
            AccountSelection.GroupSelection.group(accounts)
        } else {
            AccountSelection.SingleSelection(accounts)
        }

        // Both values are null when nothing is selected yet, so the picker opens with no preset
        // account or currency.
        val destinationId = viewModel.destinationAccountLiveData.value?.mainAccountKey
        val forceCurrencyOrigin = viewModel.destinationAccountLiveData.value?.currencyAccountCurrency
        // The request key must match the one given to show, or the result is never
        // delivered to onAccountPicked.
        showAccountPicker(selection, destinationId, forceCurrencyOrigin, "select_destination_account")
    }

    private fun renderState(state: ViewResult<List<Account>>) {
        // Error re-enables the picker as well as Success; only Loading blocks clicks.
        accountPickerView.isEnabled = state !is ViewResult.Loading
        when (state) {
            is ViewResult.Error -> {
                accountPickerView.setLoadingVisible(false)
                ErrorDialog.create(requireActivity()).show(state.error.message ?: getString(R.string.unexpected_error), Severity.NEGATIVE, ErrorDialog.Duration.Short)
            }
            is ViewResult.Success -> {
                // The cache is cleared before refilling, so each Success replaces the list instead
                // of appending to it.
                accounts.clear()
                accounts.addAll(state.data)
                accountPickerView.setLoadingVisible(false)
            }
            ViewResult.Loading -> {
                accountPickerView.setLoadingVisible(true)
            }
        }
    }

    private fun onSelectedAccountChanged(destinationAccount: SelectedAccount?) {
        // Runs on every change, including a null selection, so the transfer flag follows the
        // current form state.
        viewModel.setTransferEnabled(isFormValid())
        accountPickerView.bindSelectedAccount(destinationAccount)
        onSelectedAccountBound(destinationAccount)
    }

    /**
     * Hook for subclasses, called after the view has been bound; it does nothing by default.
     */
    open fun onSelectedAccountBound(destinationAccount: SelectedAccount?) {}
}
