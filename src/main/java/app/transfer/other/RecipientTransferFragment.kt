package app.transfer.other

import torvefen.TorveFenFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.CurrencyAmount
import accountpicker2.AccountPickerFragment
import alerts.ErrorDialog
import app.account2.SelectedAccount
import app.account2.toSelectedAccount
import app.binding2.TransferRecipientBinding
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory
import app.template.TransferDetails
import app.transaction.DocumentOperation
import app.transfer.OtherLocalTransferFragment
import app.transfer.TransferData
import app.transfer3.TransferCategory
import app.transfer3.TransferForm
import app.transfer3.TransferToOtherForeignForm
import app.transfer3.TransferToOtherLocalForm
import app.transfer3.TransferValidationResult
import app.transfers.model.InputValidations
import ge.bog.shared.ViewResult
import ge.bog.transfers.presentation.model.TransferResultError
import ge.bog.transfers.presentation.transfer.ToolbarHost
import transfers.R
import ui.status.Severity
import javax.inject.Inject

/**
 * First step of a transfer to another account: the user picks the source account and types the
 * recipient's account number. The number is validated against the source currency; the answer
 * (operation type, recipient parameters, dispatch types) and the input rules are stored as the
 * transfer form of that operation type, which the next step of the transfer reads from the store.
 */
class RecipientTransferFragment : BaseRecipientTransferFragment() {

    @Inject
    internal lateinit var factory: TransferToOtherViewModel.Factory

    private val viewModel: TransferToOtherViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(
                TransferToOtherArguments(
                    sourceAccountKey = arguments?.getSerializable(KEY_SELECTED_ACCOUNT) as Long?,
                    templateId = arguments?.getSerializable(KEY_TEMPLATE) as Long?,
                    copyDetailParams = arguments?.getParcelable<DocumentOperation>(KEY_COPY_DOCUMENT),
                    recipientAccount = arguments?.getString(KEY_RECIPIENT_ACCOUNT)
                )
            )
        }
    )

    private var binding: TransferRecipientBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val _binding get() = binding!!

    private var toolbarBinder: ToolbarScrollBinder? = null

    /**
     * The template or copied document the transfer was opened with; its payment details pre-fill
     * the stored form.
     */
    private var transferDetails: TransferDetails? = null

    /**
     * The validation answer already stored. The view is created again when the user comes back
     * from the next step, and the live data hands the last answer over again; it is not stored
     * twice.
     */
    private var handledResult: ViewResult<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TransferRecipientBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarHost.fromActivity(activity)?.toolbar?.let { toolbar ->
            toolbarBinder = ToolbarScrollBinder(toolbar, _binding.scrollView).also { it.attach() }
        }

        with(_binding) {
            recipientAccountInput.setHint(getString(R.string.beneficiary_account))
            // The number the transfer was opened with (a copied account number, a recipient from
            // the arguments) is shown and handed to the view model through the watcher.
            recipientAccountInput.textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setAccountNumber(recipientAccountInput.rawText)
                }
            })
            viewModel.getRecipientAccountNumber()?.let { recipientAccountInput.setInputText(it) }

            accountPicker.isEnabled = false
            accountPicker.setOnClickListener { onSelectAccountClick() }

            fixedButton.button.setButtonText(getString(R.string.continue_button_text))
            fixedButton.button.setOnClickListener { onContinueClick() }
        }

        AccountPickerFragment.show(childFragmentManager, this, ::onAccountSelected, REQUEST_SOURCE_ACCOUNT)

        viewModel.getValidationDetails().observe(viewLifecycleOwner, ::onDetailsLoaded)
        viewModel.sourceAccountLive.observe(viewLifecycleOwner, ::onSourceAccountChanged)
        viewModel.getAccountNumberValid().observe(viewLifecycleOwner, ::onAccountNumberValidity)
        viewModel.getTransferEnabled().observe(viewLifecycleOwner) { _binding.fixedButton.button.isEnabled = it }
        viewModel.getValidationResults().observe(viewLifecycleOwner, ::onValidationResult)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbarBinder?.detach()
        toolbarBinder = null
        binding = null
    }

    /**
     * The boolean is the transfer permission of the source accounts, as on the other transfer
     * forms: without it the accounts are shown as unavailable.
     */
    private fun onDetailsLoaded(result: ViewResult<Pair<Pair<List<Account>?, TransferDetails?>?, Boolean?>>) {
        _binding.accountPicker.isEnabled = result !is ViewResult.Loading
        when (result) {
            is ViewResult.Success -> {
                val (details, hasPermission) = result.data
                val accounts = details?.first
                // The template or copied document's own account is the sender, picked once when its details first arrive.
                if (transferDetails == null) details?.second?.paymentDetails?.sourceAccountKey?.let { viewModel.findAccount(it, accounts)?.let(viewModel::setSelectedAccount) }
                transferDetails = details?.second
                when {
                    hasPermission != true -> showEmptyPage(R.string.accounts_unavailable_title, R.string.accounts_unavailable)
                    accounts.isNullOrEmpty() -> showEmptyPage(R.string.accounts_error_title, R.string.accounts_empty)
                    else -> {
                        _binding.accountPicker.setLoadingVisible(false)
                        _binding.loader.showContent()
                        prefillRecipient(transferDetails)
                    }
                }
            }
            is ViewResult.Error -> showEmptyPage(R.string.accounts_error_title, R.string.accounts_load_error)
            ViewResult.Loading -> _binding.accountPicker.setLoadingVisible(true)
        }
    }

    /**
     * A template or copied document names the recipient account; it fills the field only while
     * the user has typed nothing.
     */
    private fun prefillRecipient(details: TransferDetails?) {
        val recipient = details?.paymentDetails?.destinationAccountNumber ?: return
        if (_binding.recipientAccountInput.rawText.isEmpty()) {
            _binding.recipientAccountInput.setInputText(recipient)
        }
    }

    private fun showEmptyPage(titleRes: Int, textRes: Int) {
        _binding.emptyPage.setTitle(getString(titleRes))
        _binding.emptyPage.setText(getString(textRes))
        _binding.loader.showEmptyPage()
    }

    private fun onSourceAccountChanged(account: SelectedAccount?) {
        _binding.accountPicker.setCollapsedHint(account?.mainAccountName)
        _binding.accountPicker.setAmount(
            account?.currencyAccountAmount,
            account?.currencyAccountCurrency,
            !(account?.isBlocked ?: false)
        )
    }

    private fun onAccountNumberValidity(valid: Boolean) {
        if (valid) {
            _binding.recipientAccountInput.resetState()
        } else {
            _binding.recipientAccountInput.setError(getString(R.string.validation_invalid_text))
        }
    }

    private fun onSelectAccountClick() {
        val accounts = viewModel.sourceAccounts.orEmpty()
        // The tag check stops a second picker from stacking on repeated clicks.
        if (accounts.isNotEmpty() && childFragmentManager.findFragmentByTag(TAG_ACCOUNT_PICKER) == null) {
            AccountPickerFragment.newInstance(
                accounts = AccountSelection.SingleSelection(ArrayList(accounts)),
                selectedAccountKey = viewModel.sourceAccountLive.value?.mainAccountKey,
                selectedCurrency = viewModel.sourceAccountLive.value?.currencyAccountCurrency,
                requestKey = REQUEST_SOURCE_ACCOUNT
            ).show(childFragmentManager, TAG_ACCOUNT_PICKER)
        }
    }

    private fun onAccountSelected(account: Account, currencyAmount: CurrencyAmount) {
        viewModel.setSelectedAccount(account.toSelectedAccount(currencyAmount, currencyAmount.availableAmount))
    }

    private fun onContinueClick() {
        _binding.recipientAccountInput.resetState()
        viewModel.publishAccountAndCcy()
    }

    private fun onValidationResult(result: ViewResult<Pair<TransferValidationResult, InputValidations?>>) {
        _binding.fixedButton.button.isLoading = result is ViewResult.Loading
        if (result === handledResult) return
        when (result) {
            is ViewResult.Success -> {
                handledResult = result
                val (validation, inputValidations) = result.data
                // The server refuses the recipient for this source account: its reason is shown on
                // the number.
                if (validation.validPayment == false) {
                    _binding.recipientAccountInput.setError(
                        validation.validDescription ?: getString(R.string.validation_invalid_text)
                    )
                } else {
                    viewModel.saveTransferForm(createForm(validation, inputValidations))
                    // The foreign or local form reads the form just stored.
                    val form = if (validation.operationType == TransferCategory.FOREIGN) {
                        TorveFenFragment.createInstance()
                    } else {
                        OtherLocalTransferFragment.create()
                    }
                    ToolbarHost.fromActivity(activity)?.addFragment(form, addToBackStack = true)
                }
            }
            is ViewResult.Error -> {
                handledResult = result
                val error = result.error
                if (error is TransferResultError && error.errorDescription != null) {
                    _binding.recipientAccountInput.setError(error.errorDescription)
                } else {
                    ErrorDialog.create(requireActivity()).show(
                        getString(R.string.unexpected_error),
                        Severity.NEGATIVE,
                        ErrorDialog.Duration.Short
                    )
                }
            }
            ViewResult.Loading -> {}
        }
    }

    /**
     * A foreign recipient gets the foreign form; a recipient within the bank or within Georgia the
     * local one. The template (null for a fresh transfer) and the input rules (null when the
     * settings lookup failed) are stored as they came.
     */
    private fun createForm(validation: TransferValidationResult, inputValidations: InputValidations?): TransferForm {
        val details = TransferData(
            selectedAccount = viewModel.selectedAccount,
            recipientAccountNumber = viewModel.getRecipientAccountNumber()
        )
        val paymentDetails = transferDetails?.paymentDetails
        return if (validation.operationType == TransferCategory.FOREIGN) {
            TransferToOtherForeignForm(
                formData = TransferToOtherForeignForm.fromPaymentDetails(paymentDetails, validation.dispatchTypes),
                details = details,
                rules = transferDetails?.template,
                payload = validation,
                statusInfo = inputValidations
            )
        } else {
            TransferToOtherLocalForm(
                formData = TransferToOtherLocalForm.fromPaymentDetails(paymentDetails, validation.dispatchTypes),
                details = details,
                rules = transferDetails?.template,
                payload = validation,
                statusInfo = inputValidations
            )
        }
    }

    companion object {
        private const val KEY_TEMPLATE = "transfer_template_key"
        private const val KEY_SELECTED_ACCOUNT = "selected_account_key"
        private const val KEY_COPY_DOCUMENT = "copy_documents"
        private const val KEY_RECIPIENT_ACCOUNT = "recipient_account_key"
        private const val REQUEST_SOURCE_ACCOUNT = "select_source_account"
        private const val TAG_ACCOUNT_PICKER = "AccountPicker"

        fun newInstance() = RecipientTransferFragment()
    }
}
