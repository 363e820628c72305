/*
 * Shows a bottom sheet where the user picks an account and currency, narrowed by ownership chips
 * and a search box. newInstance packs every input into one parcelable arguments bundle, and the
 * lazy args, adapter and view-model factory read it back. The view model drives chip visibility
 * and search results through LiveData. Tapping a currency posts a fragment result under the
 * request key and dismisses the sheet. show registers a FragmentManager listener that unpacks that
 * result for an AccountSelectionListener, so both sides must use the same request key.
 */
package accountpicker2

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import accountpicker.binding.SearchScreenBinding
import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.AccountSelection.GroupSelection
import accountpicker.model.AmountType
import accountpicker.model.CurrencyAmount
import app.common.viewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import res.Dimens
import res.Ids
import res.Strings

internal class AccountPickerFragment : BaseBottomSheetFragment() {

    /**
     * Lazy, so the bundle is read on first use. It throws IllegalArgumentException if the fragment
     * was created without newInstance and has no arguments.
     */
    private val args: AccountPickerArguments by lazy {
        requireNotNull(arguments?.getParcelable<AccountPickerArguments>(ARG_ACCOUNT_PICKER)) {
            "Can't find arguments"
        }
    }

    private val adapter: AccountsAdapter by lazy() {
        AccountsAdapter(args.amountDisplayMode)
    }

    @Inject
    lateinit var factory: AccountSearchViewModel.Factory

    /**
     * The factory producer runs only when the view model is first created, so the injected factory
     * must be set before viewModel is first touched.
     */
    private val viewModel: AccountSearchViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(args.accounts, args.selectedAccountKey)
        }
    )

    private var _binding: SearchScreenBinding? = null
    /**
     * Valid only between inflateContent and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy while
        // the fragment itself stays alive.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = SearchScreenBinding.inflate(inflater, container, true)
        setTitle(getString(Strings.accountPickerTitle))
        // The sheet opens at this peek height, and onExpandListener later raises it to fully
        // expanded.
        sheetPeekHeight = resources.getDimensionPixelSize(Dimens.sheetSize)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the business and personal chip ids change the group; any other chip is ignored.
        binding.chipGroup.setOnChipActivatedChangedListener { chip, _ ->
            when (chip.id) {
                Ids.businessChip -> viewModel.setGroupType(GroupSelection.AccountOwnership.BUSINESS)
                Ids.personalChip -> viewModel.setGroupType(GroupSelection.AccountOwnership.PERSONAL)
            }
        }
        binding.searchView.setOnTextChangeListener { viewModel.search(it) }
        binding.recyclerView.adapter = adapter.also {
            it.selectedAccountId = args.selectedAccountKey
            it.selectedCurrencyCode = args.selectedCurrency
            it.onExpandListener = {
                getBehavior()?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            // The bundle key here must match the one show reads, or show's requireNotNull throws.
            it.onCurrencySelectedListener = { account, currencyAmount ->
                setFragmentResult(
                    args.requestKey,
                    bundleOf(
                        "selected_account_args" to SelectedAccountArguments(account, currencyAmount)
                    )
                )
                dismiss()
            }
        }
        // Selection index 0 marks business and 1 marks personal. Any other group hides the chips
        // entirely.
        viewModel.getSelectedGroup().observe(viewLifecycleOwner) {
            binding.chipGroup.run {
                when (it) {
                    GroupSelection.AccountOwnership.BUSINESS -> {
                        setVisibility(View.VISIBLE)
                        setSelection(0)
                    }
                    GroupSelection.AccountOwnership.PERSONAL -> {
                        setVisibility(View.VISIBLE)
                        setSelection(1)
                    }
                    else -> {
                        setVisibility(View.GONE)
                    }
                }
            }
        }
        // An empty list does not clear the adapter, so the previous items stay in it while the
        // empty page is shown.
        viewModel.getSearchResults().observe(viewLifecycleOwner) { (list, assetType) ->
            if (list.isNotEmpty()) {
                adapter.submitList(list)
                binding.skeletonLoader.showContent()
            } else {
                // a value of 4 means the empty list came from a filter
                updateEmptyState(assetType == 4)
            }
        }

        // Without feedback text, the banner keeps its layout's default visibility.
        args.feedbackInfoText?.let {
            binding.inlineFeedback.setVisibility(View.VISIBLE)
            binding.inlineFeedback.setTitleText(it)
        }
    }

    /**
     * Shows the no-filter-results text when true and the generic no-results text otherwise, then
     * switches the loader to its empty page.
     */
    private fun updateEmptyState(fromFilter: Boolean) {
        binding.pageDescription.setText(
            getString(if (fromFilter) Strings.noFilterResults else Strings.noResults)
        )
        binding.skeletonLoader.showEmptyPage()
    }

    companion object {

        @JvmStatic
        fun newInstance(
            accounts: AccountSelection,
            selectedAccountKey: Long?,
            selectedCurrency: String?,
            requestKey: String = REQUEST_KEY,
            amountDisplayMode: AmountType = AmountType.AVAILABLE_AMOUNT,
            feedbackInfoText: String? = null,
        ) = AccountPickerFragment().apply {
            // All options go under a single key, which args later reads back.
            arguments = bundleOf(
                ARG_ACCOUNT_PICKER to AccountPickerArguments(accounts, selectedAccountKey, selectedCurrency, requestKey, amountDisplayMode, feedbackInfoText)
            )
        }

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: AccountSelectionListener,
            requestKey: String = REQUEST_KEY,
        ) {
            // Because the listener is tied to lifecycleOwner, results are delivered only while it
            // is at least started, and the listener is removed when it is destroyed.
            fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner) { pRequestKey, result ->
                if (pRequestKey == requestKey) {
                    with(requireNotNull(result.getParcelable<SelectedAccountArguments>("selected_account_args")) {
                        "Can't find arguments"
                    }) {
                        listener.onAccountSelected(account, currencyAmount)
                    }
                }
            }
        }
    }

    /**
     * Carries newInstance's inputs through the arguments bundle so they survive fragment
     * recreation.
     */
    @Parcelize
    private data class AccountPickerArguments(
        val accounts: AccountSelection,
        val selectedAccountKey: Long?,
        val selectedCurrency: String?,
        val requestKey: String,
        val amountDisplayMode: AmountType,
        val feedbackInfoText: String?,
    ) : Parcelable

    /**
     * Carries the picked account and amount from the fragment to show's listener.
     */
    @Parcelize
    private data class SelectedAccountArguments(
        val account: Account,
        val currencyAmount: CurrencyAmount,
    ) : Parcelable
}

/**
 * Default key shared by newInstance and show when the caller passes none.
 */
internal const val REQUEST_KEY = "select_account"

private const val ARG_ACCOUNT_PICKER = "account_picker_args"
