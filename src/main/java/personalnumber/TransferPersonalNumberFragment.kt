/*
 * Runs a transfer to a recipient found by an identification number. The typed number is searched
 * through the view model only once a source account is chosen. The LiveData result arrives in
 * onBeneficiariesLoaded, which either selects a single match or opens a list of names, and
 * selectBeneficiary then fills in the recipient account the same way. Each choice is stored in the
 * view model and the form is rechecked through onInputChanged. Submitting passes the typed fields
 * to sendTransfer, and showTransferError maps codes 110 and 119 onto their inputs.
 */
package personalnumber

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import alerts.ErrorDialog
import app.account2.SelectedAccount
import app.binding2.TransferPersonalNumberBinding
import ge.bog.shared.ViewResult
import ge.bog.transfers.presentation.transfer.BaseTransferFragment
import ge.bog.transfers.presentation.transfer.other.byidentification.TransferToOtherByIdentificationViewModel
import inputfilter.AmountInputFilter
import text.format.AmountFormatConfig
import transferinfo.BeneficiaryAccount
import transferinfo.BeneficiaryInfoByIdentification
import transfers.R
import ui.status.Severity

/**
 * Transfer to another customer of the bank found by their personal or identification number: the
 * number is searched from the chosen source account, the recipient and one of their accounts are
 * picked from the result, and amount and nomination complete the transfer.
 */
class TransferPersonalNumberFragment :
    BaseTransferFragment<TransferToOtherByIdentificationViewModel>(TransferToOtherByIdentificationViewModel::class.java) {

    /**
     * Cleared in onDestroyView. Every override below reads it through _binding, which throws a
     * NullPointerException if the base class reaches one while it is null.
     */
    private var binding: TransferPersonalNumberBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val _binding get() = binding!!

    /**
     * The base class gets this layout's views here; emptyPage serves as the page description and
     * bottomMargin as the details view.
     */
    override val pageDescription get() = _binding.emptyPage
    override val fixedButton get() = _binding.fixedButton
    override val accountPicker get() = _binding.accountPicker
    override val detailsView get() = _binding.bottomMargin
    override val bodyContainer get() = _binding.bodyContainer
    override val buttonList get() = _binding.buttonList
    override val skeletonLoader get() = _binding.loader
    override val scrollView get() = _binding.scrollView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = TransferPersonalNumberBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(_binding) {
            identificationInput.setHint(getString(R.string.personal_number_hint))
            beneficiaryInput.setHint(getString(R.string.beneficiary_name))
            recipientAccountInput.setHint(getString(R.string.beneficiary_account))
            amountInput.setHint(getString(R.string.amount))
            nominationInput.setHint(getString(R.string.nomination))

            // The recipient and the account come from the search result; tapping opens the choice
            // again when the number has more than one.
            beneficiaryInput.textInput.isFocusable = false
            beneficiaryInput.textInput.setOnClickListener { chooseBeneficiary() }
            recipientAccountInput.textInput.isFocusable = false
            recipientAccountInput.textInput.setOnClickListener { chooseRecipientAccount() }

            identificationInput.setEndIconImageSmallClickListener { searchBeneficiary() }
            // Returning false leaves the action unconsumed, so the keyboard still handles Done or
            // Search in its default way after the search starts.
            identificationInput.textInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchBeneficiary()
                }
                false
            }

            amountInput.setFormatter(AmountFormatConfig())
            amountInput.textInput.filters = arrayOf(AmountInputFilter())

            // Shared watcher for fields whose edits only need the form rechecked; the nomination
            // is the one field that uses it.
            val inputWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) = onInputChanged()
            }
            identificationInput.textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // A recipient belongs to the number it was found by; an edited number needs a new search.
                    if (isResumed && viewModel.getSelectedBeneficiary() != null) selectBeneficiary(null)
                    onInputChanged()
                }
            })
            nominationInput.textInput.addTextChangedListener(inputWatcher)
            amountInput.textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    onInputChanged()
                    // Each edit also hands the raw amount text to setAmountButtonText.
                    setAmountButtonText(amountInput.rawText)
                }
            })

            fixedButton.button.setOnClickListener { onSubmitClicked() }
        }

        // Observing with viewLifecycleOwner stops deliveries at onDestroyView, so
        // onBeneficiariesLoaded never runs with a null binding.
        viewModel.getBeneficiaryInfoLiveData().observe(viewLifecycleOwner, ::onBeneficiariesLoaded)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * A search needs the source account, so it waits until one is selected.
     */
    private fun searchBeneficiary() {
        val identificationNumber = _binding.identificationInput.rawText
        // An empty number or a missing source account returns without searching and keeps any info
        // text already shown; onAccountChanged calls this again once an account is set.
        if (identificationNumber.isNotEmpty() && viewModel.hasSourceAccount()) {
            // Removes a previous not-found message before the new search.
            _binding.identificationInput.infoText = null
            viewModel.searchBeneficiary(identificationNumber)
        }
    }

    private fun onBeneficiariesLoaded(result: ViewResult<List<BeneficiaryInfoByIdentification>>) {
        // The search button is off only while loading; a success or an error turns it back on.
        _binding.identificationInput.setInputButtonEnabled(result !is ViewResult.Loading)
        when (result) {
            is ViewResult.Success -> {
                // For example, no match marks the number invalid, one match is taken at once, and
                // three matches clear the recipient and open a list of three names.
                if (result.data.isEmpty()) {
                    selectBeneficiary(null)
                    _binding.identificationInput.markInvalid()
                    _binding.identificationInput.infoText = getString(R.string.beneficiary_not_found)
                } else if (result.data.size == 1) {
                    selectBeneficiary(result.data.first())
                } else {
                    // Clearing first keeps an earlier recipient from staying selected if the list
                    // is dismissed without a pick.
                    selectBeneficiary(null)
                    chooseBeneficiary()
                }
            }
            is ViewResult.Error -> {
                // A failed search clears the recipient and its account, so isFormValid returns
                // false.
                selectBeneficiary(null)
                ErrorDialog.create(requireActivity()).show(
                    result.error.message ?: getString(R.string.unexpected_error),
                    Severity.NEGATIVE,
                    ErrorDialog.Duration.Short
                )
            }
            ViewResult.Loading -> {}
        }
    }

    private fun chooseBeneficiary() {
        // A null list counts as empty, so no dialog opens.
        val beneficiaries = viewModel.getBeneficiaries().orEmpty()
        // With one recipient or none, the tap opens nothing. The list maps each pick back by its
        // index, and a null name shows as an empty row.
        if (beneficiaries.size > 1) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.beneficiary_list_title)
                .setItems(beneficiaries.map { it.beneficiaryName.orEmpty() }.toTypedArray()) { _, which ->
                    selectBeneficiary(beneficiaries[which])
                }
                .show()
        }
    }

    /**
     * A recipient with a single account gets it selected at once; with several, the user picks one.
     */
    private fun selectBeneficiary(beneficiary: BeneficiaryInfoByIdentification?) {
        viewModel.setSelectedBeneficiary(beneficiary)
        _binding.beneficiaryInput.inputText = beneficiary?.beneficiaryName.orEmpty()
        val accounts = beneficiary?.accounts.orEmpty()
        // singleOrNull returns the account only when there is exactly one. No accounts or a null
        // recipient clear the account, and one account is selected. With two or more, none is
        // selected until the dialog below returns a pick.
        selectRecipientAccount(accounts.singleOrNull())
        if (accounts.size > 1) chooseRecipientAccount()
    }

    private fun chooseRecipientAccount() {
        // Reads the recipient from the view model, so the list belongs to the recipient selected
        // last.
        val accounts = viewModel.getSelectedBeneficiary()?.accounts.orEmpty()
        if (accounts.size > 1) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.beneficiary_accounts_title)
                .setItems(accounts.map { it.accountNumber.orEmpty() }.toTypedArray()) { _, which ->
                    selectRecipientAccount(accounts[which])
                }
                .show()
        }
    }

    private fun selectRecipientAccount(account: BeneficiaryAccount?) {
        viewModel.setRecipientAccount(account)
        _binding.recipientAccountInput.inputText = account?.accountNumber.orEmpty()
        // The transfer names the account by key, so the result screen gets its number beside the request.
        savedBundle = account?.accountNumber?.let { Bundle().apply { putString("transfer_beneficiary_account", it) } }
        // Rechecks the form, since isFormValid needs a recipient account.
        onInputChanged()
    }

    private fun onSubmitClicked() {
        with(_binding) {
            // Clears earlier field errors so that only the ones from this attempt are shown by
            // showTransferError.
            amountInput.infoText = null
            nominationInput.infoText = null
            // beneficiaryInn is the typed identification number as it stands, not a value taken
            // from the search result.
            viewModel.sendTransfer(
                beneficiaryName = viewModel.getSelectedBeneficiary()?.beneficiaryName,
                beneficiaryInn = identificationInput.rawText,
                amount = parseAmount(amountInput.rawText),
                nomination = nominationInput.rawText,
                additionalInfo = null
            )
        }
    }

    /**
     * A new source account shows its currency on the amount and repeats a search already typed,
     * since the search is made from the source account.
     */
    override fun onAccountChanged(selectedAccount: SelectedAccount?) {
        // With no account or no currency, the suffix stays as it was.
        selectedAccount?.currencyAccountCurrency?.let {
            _binding.amountInput.applyCurrencySuffix(it)
        }
        // The guard in searchBeneficiary skips this when no number has been typed.
        searchBeneficiary()
    }

    /**
     * Code 110 is shown on the amount and 119 on the nomination, as on the other transfer forms;
     * any other code opens an error message.
     */
    override fun showTransferError(errorCode: Int?, errorMessage: String?) {
        // A null code also falls through to the dialog, as does a null message, which shows the
        // unexpected-error text instead.
        when (errorCode) {
            110 -> _binding.amountInput.apply {
                markInvalid()
                infoText = errorMessage
            }
            119 -> _binding.nominationInput.apply {
                markInvalid()
                infoText = errorMessage
            }
            else -> ErrorDialog.create(requireActivity()).show(
                errorMessage ?: getString(R.string.unexpected_error),
                Severity.NEGATIVE,
                ErrorDialog.Duration.Short
            )
        }
    }

    /**
     * Recipient and account are read from the view model, so text left in their inputs does not
     * count.
     */
    override fun isFormValid(): Boolean {
        return with(_binding) {
            identificationInput.rawText.isNotEmpty()
                && viewModel.getSelectedBeneficiary() != null
                && viewModel.getRecipientAccount() != null
                && amountInput.rawText.isNotEmpty()
                && nominationInput.rawText.isNotEmpty()
        }
    }

    companion object {
        fun newInstance() = TransferPersonalNumberFragment()
    }
}
