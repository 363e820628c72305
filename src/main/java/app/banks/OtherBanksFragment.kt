/*
 * Shows the user's other-bank connections in a swipe-to-refresh list. From the list the user can
 * open a bank's accounts, refresh or deactivate a connection, or add a new one through a web
 * authorization flow. The screen's state comes from OtherBanksViewModel through three LiveData
 * streams, observed once setupViews has wired the views. List results drive the skeleton loader,
 * the empty state and the adapter. Refresh and deactivate results close the shared confirmation
 * dialog held in activeDialog. Adding a bank goes from AddNewBankFragment's selection listener to
 * authorizationLauncher, and a successful authorization triggers a list reload.
 */
package app.banks

import addbank.AddNewBankFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHelper
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import app.bank.BankDetailsRequestModel
import app.bank.OtherBankModel
import app.bank.ResultType
import app.databinding.LinearLayoutBinding
import app.databinding.SwipeRefreshButtonBinding
import app.zalbetia.ZalbetiaHelper
import app.ui.ext.showErrorDialog
import dialogs.ConfirmationDialog
import ge.bog.openbanking.presentation.authorization.OfferedBankWebAuthContract
import ge.bog.openbanking.presentation.otherbanks.OtherBanksViewModel
import ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.RequestResult
import javax.inject.Inject
import options.ui.OptionListener
import options.ui.OptionType
import options.ui.OptionsFragment
import resources.StringResources
import toast.ToastUtils

class OtherBanksFragment : BaseFragment() {
    @Inject lateinit var analyticsHelper: AnalyticsHelper
    @Inject lateinit var zalbetiaHelper: ZalbetiaHelper

    private var _binding: SwipeRefreshButtonBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * The one confirmation dialog currently open; showConfirmDialog sets it and dismissDialog
     * clears it, so result observers can close it after an operation finishes.
     */
    private var activeDialog: ConfirmationDialog? = null
    private val viewModel: OtherBanksViewModel by viewModels()

    /**
     * Created as a property initializer so the launcher is registered before the fragment starts,
     * as the Activity Result API requires; success reloads the list and logs the event, failure
     * only shows a toast.
     */
    private val authorizationLauncher = registerForActivityResult(OfferedBankWebAuthContract()) { isSuccess ->
        if (isSuccess) {
            viewModel.refresh()
            analyticsHelper.logUiEvent(event = "open_banking", action = "add_new_item_in_other_banks_list")
        } else {
            ToastUtils.showError(requireActivity(), getString(StringResources.openBankingErrorDuringAuthorization))
        }
    }

    /**
     * Item taps open the accounts screen only when id, consent and name are all non-null, and
     * otherwise do nothing; the row button builds a details request from id and consent, or shows
     * an error toast if either is missing.
     */
    private val otherBanksAdapter = BankAdapter().apply {
        onItemClick = { otherBank ->
            if (otherBank.aspspId != null && otherBank.consentId != null && otherBank.bankName != null) {
                OtherBankAccountsActivity.start(requireContext(), otherBank.aspspId, otherBank.consentId, otherBank.bankName)
            }
        }
        onButtonClick = { openBank ->
            openBank.run {
                if (aspspId != null && consentId != null) {
                    showOptionsMenu(BankDetailsRequestModel(aspspId, consentId))
                } else {
                    ToastUtils.showError(requireActivity(), getString(StringResources.openBankingErrorOnOptions))
                }
            }
        }
    }

    /**
     * Does nothing when no dialog is open; dismissAllowingStateLoss avoids the exception a plain
     * dismiss raises after the fragment's state has been saved.
     */
    private fun dismissDialog() {
        activeDialog?.dismissAllowingStateLoss()
        activeDialog = null
    }

    private fun setupViews() {
        binding.refreshLayout.isRefreshing = false
        // The spinner is cleared at once, so progress during a reload is shown only when a Loading
        // result makes handleBanksState display the skeleton.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
            binding.refreshLayout.isRefreshing = false
        }
        // Pull-to-refresh starts only once the list is scrolled to its top
        binding.refreshLayout.setOnChildScrollUpCallback { _, _ ->
            binding.recyclerView.canScrollVertically(-1)
        }
        binding.recyclerView.adapter = otherBanksAdapter
        // The nested included layout's button retries loading, while both add buttons open the
        // add-bank sheet.
        binding.includedLayout.includedLayout.actionButton.setOnClickListener { viewModel.refresh() }
        binding.actionButton.setOnClickListener { openAddBank() }
        binding.includedLayout.actionButton.setOnClickListener { openAddBank() }
        // The listener is registered on this fragment's child fragment manager, where openAddBank
        // shows the sheet; the selected bank's first component is destructured as bankId and
        // passed to the authorization flow.
        AddNewBankFragment.setSelectBankListener(childFragmentManager, this) { (bankId) ->
            authorizationLauncher.launch(bankId)
        }
    }

    private fun showConfirmDialog(
        @StringRes titleRes: Int,
        @StringRes infoTextRes: Int,
        @StringRes positiveButtonRes: Int = StringResources.confirmationPositiveButton,
        @StringRes negativeButtonRes: Int = StringResources.confirmationNegativeButton,
        onConfirmed: () -> Unit
    ) {
        // The dialog is not cancelable, so only its buttons close it. The positive button shows a
        // loader and runs onConfirmed without dismissing, and the dialog stays open until a
        // refresh or deactivate observer calls dismissDialog. The negative button closes it
        // directly.
        ConfirmationDialog().apply {
            setCancelable(false)
            setTitle(this@OtherBanksFragment.getString(titleRes))
            setMessage(this@OtherBanksFragment.getString(infoTextRes))
            setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
            setPositiveButtonText(this@OtherBanksFragment.getString(positiveButtonRes))
            setNegativeButtonText(this@OtherBanksFragment.getString(negativeButtonRes))
            setOnPositiveButtonClick { buttonWithLoader ->
                buttonWithLoader.setLoading(true)
                onConfirmed()
            }
            setOnNegativeButtonClick { dismissDialog() }
            show(this@OtherBanksFragment.childFragmentManager, null)
            activeDialog = this
        }
    }

    /**
     * Used when the list is empty: the nested layout is hidden, the content layout shown, and the
     * footer is rebuilt with three option rows; removeAllViews stops rows from piling up when the
     * empty state is shown again.
     */
    private fun showEmptyState() {
        binding.skeletonLoader.showEmptyPage()
        binding.includedLayout.includedLayout.root.visibility = View.GONE
        binding.includedLayout.contentLayout.visibility = View.VISIBLE
        binding.includedLayout.footerLayout.removeAllViews()
        val options = listOf(
            getString(StringResources.emptyStateFirstOption),
            getString(StringResources.emptyStateSecondOption),
            getString(StringResources.emptyStateThirdOption)
        )
        options.forEach { option ->
            val optionBinding = LinearLayoutBinding.inflate(layoutInflater, binding.includedLayout.footerLayout, true)
            optionBinding.text.text = option
        }
    }

    /**
     * Used on load errors: the nested layout with its retry button is shown and the empty-state
     * content is hidden.
     */
    private fun showContentState() {
        binding.skeletonLoader.showEmptyPage()
        binding.includedLayout.includedLayout.root.visibility = View.VISIBLE
        binding.includedLayout.contentLayout.visibility = View.GONE
    }

    /**
     * Whatever option is picked, the options sheet then dismisses itself. The confirmation dialog
     * is shown from this fragment's child fragment manager, so it stays open after the sheet
     * closes. Refresh is logged when chosen, before the user confirms, and other option types are
     * ignored.
     */
    private fun showOptionsMenu(request: BankDetailsRequestModel) {
        OptionsFragment.newInstance().apply {
            listener = object : OptionListener {
                override fun onOptionSelected(optionType: OptionType) {
                    when (optionType) {
                        OptionType.REFRESH -> {
                            showConfirmDialog(
                                StringResources.refreshConfirmationTitle, StringResources.refreshConfirmationText,
                            ) {
                                viewModel.requestRefreshBank(request)
                            }
                            analyticsHelper.logUiEvent(event = "open_banking", action = "click_other_bank_info_refresh")
                        }
                        OptionType.DEACTIVATE -> {
                            showConfirmDialog(
                                StringResources.deactivateConfirmationTitle, StringResources.deactivateConfirmationText,
                            ) {
                                viewModel.requestDeactivateBank(request)
                            }
                        }
                        else -> {}
                    }
                    dismiss()
                }
            }
            show(this@OtherBanksFragment.childFragmentManager, null)
        }
    }

    private fun openAddBank() {
        analyticsHelper.logUiEvent(event = "open_banking", action = "click_add_other_bank")
        AddNewBankFragment.create().show(childFragmentManager, null)
    }

    private fun observeViewModel() {
        // Each stream is observed with viewLifecycleOwner, so observers stop at onDestroyView and
        // never touch binding after _binding is cleared.
        viewModel.banksLiveData.observe(viewLifecycleOwner) { requestResult ->
            handleBanksState(requestResult)
        }
        // Success closes the dialog, reloads the list and shows a toast; Error closes the dialog
        // and shows an error dialog; Loading is ignored because the dialog's button loader already
        // shows progress.
        viewModel.refreshBanksLiveData.observe(viewLifecycleOwner) { requestResult ->
            when (requestResult) {
                is ViewResult.Success -> {
                    dismissDialog()
                    viewModel.refresh()
                    ToastUtils.showSuccess(requireActivity(), getString(StringResources.openBankingRefreshSuccess))
                }

                is ViewResult.Error -> {
                    dismissDialog()
                    requireActivity().showErrorDialog( requestResult)
                }

                ViewResult.Loading -> {
                }
            }
        }
        viewModel.deactivateBanksLiveData.observe(viewLifecycleOwner) { requestDeleteResult ->
            when (requestDeleteResult) {
                is ViewResult.Success -> {
                    dismissDialog()
                    // Only SUCCESS reloads the list; WARNING and ERROR show the same delete error
                    // toast and leave the list as it was.
                    when (requestDeleteResult.data as ResultType) {
                        ResultType.SUCCESS -> viewModel.refresh()
                        ResultType.WARNING -> ToastUtils.showError(requireActivity(), getString(StringResources.openBankingErrorOnDelete))
                        ResultType.ERROR -> ToastUtils.showError(requireActivity(), getString(StringResources.openBankingErrorOnDelete))
                    }
                }

                is ViewResult.Error -> {
                    dismissDialog()
                    requireActivity().showErrorDialog( requestDeleteResult)
                }

                ViewResult.Loading -> {
                }
            }
        }
    }

    /**
     * Success with items shows the content and submits the list to the adapter, while an empty
     * list switches to the empty state; both stop the spinner. Error stops the spinner and shows
     * the content state; Loading shows the skeleton.
     */
    private fun handleBanksState(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Success<*> -> {
                val banksList = (requestResult.data as List<OtherBankModel>)
                when {
                    banksList.isEmpty() -> showEmptyState()
                    else -> {
                        binding.skeletonLoader.showContent()
                        otherBanksAdapter.submitList(banksList)
                    }
                }
                binding.refreshLayout.isRefreshing = false
            }

            is RequestResult.Error -> {
                binding.refreshLayout.isRefreshing = false
                showContentState()
            }

            is RequestResult.Loading -> {
                binding.skeletonLoader.showSkeleton()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        zalbetiaHelper.trackFragment(this)
    }

    /**
     * The binding is stored in _binding before its root is returned, so setupViews in
     * onViewCreated can use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = SwipeRefreshButtonBinding.inflate(inflater, container, false).apply {
        _binding = this
    }.root

    override fun onDestroyView() {
        // The adapter is a fragment property that outlives the view, so it is detached before the
        // RecyclerView is released; _binding is nulled last, after super has run.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are set up before observing, so the adapter is attached when the
        // LiveData delivers its current value.
        setupViews()
        observeViewModel()
    }

    companion object {
        fun create() = OtherBanksFragment()
    }
}
