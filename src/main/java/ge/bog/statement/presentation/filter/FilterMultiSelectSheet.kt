/*
 * Shows a bottom sheet where the user picks several accounts or operation types for the statement
 * filter, depending on the type given to newInstance. onViewCreated wires the list and the confirm
 * button, then observeFilter asks the activity-scoped FilterViewModel to load the options. Each
 * successful load replaces the adapter's items and then re-marks the selections the view model
 * already holds. Confirming writes the chosen set back to that view model, or clears the filter
 * when nothing is chosen, and closes the sheet.
 */
package ge.bog.statement.presentation.filter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import account.toAccounts
import account.toTypes
import analytics.AnalyticsHelper
import app.filter.binding.ButtonListBinding
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.ViewResult
import res.DrawableRes

class FilterMultiSelectSheet : FilterActionSheetFragment() {

    lateinit var actionSheetHelper: AnalyticsHelper

    companion object {
        /**
         * The sheet kind goes into the arguments Bundle under the key that filterType reads, so it
         * survives fragment recreation; create the sheet through this factory.
         */
        fun newInstance(filterMultiSelectActionSheetType: FilterMultiSelectActionSheetType): FilterMultiSelectSheet {
            val fragment = FilterMultiSelectSheet()
            val bundle = Bundle().apply {
                putSerializable("actionSheetType", filterMultiSelectActionSheetType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: ButtonListBinding? = null
    /**
     * Valid only between inflateContent and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so selections written here are seen by other fragments of the same
     * activity that use FilterViewModel.
     */
    private val viewModel: FilterViewModel by activityViewModels()
    private val adapter: FilterItemsAdapter by lazy { FilterItemsAdapter() }

    /**
     * Throws IllegalArgumentException on first access if the sheet was created without
     * newInstance, because the argument is then missing.
     */
    private val filterType by lazy {
        when (val arg = arguments?.getSerializable("actionSheetType")) {
            is FilterMultiSelectActionSheetType -> arg
            else -> throw IllegalArgumentException("not valid Data Type")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // stays alive.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = ButtonListBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(filterType.titleRes))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            LinearDividerItemDecoration(
                ContextCompat.getDrawable(requireContext(), DrawableRes.divider)
                    ?: throw IllegalArgumentException("Required value was null."),
                true,
                false
            )
        )
        binding.button.setOnClickListener { onConfirmClick(it) }
        observeFilter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the parent creates a BottomSheetDialog; any other dialog type fails
        // here with ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }

    private fun expandBottomSheet(di: DialogInterface) {
        di as BottomSheetDialog
        val bottomSheetBehavior = di.behavior
        // The sheet opens fully expanded, and because the collapsed state is skipped, dragging it
        // down hides it instead of stopping at a peek height.
        bottomSheetBehavior.setSkipCollapsed(true)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehavior.setHideable(true)
    }

    private fun onConfirmClick(view: View) {
        val selectedItems = adapter.selectedItems
        // An empty selection clears that filter instead of storing an empty set.
        if (selectedItems.isEmpty()) {
            when (filterType) {
                FilterMultiSelectActionSheetType.ACCOUNTS_FOR_OPERATIONS -> viewModel.clearAccounts()
                FilterMultiSelectActionSheetType.TYPE_FOR_OPERATIONS -> viewModel.clearTypes()
            }
        } else viewModel.updateSelectedItems(filterType, selectedItems)
        dismiss()
    }

    private fun observeFilter() {
        when (filterType) {
            FilterMultiSelectActionSheetType.ACCOUNTS_FOR_OPERATIONS -> {
                viewModel.loadAccounts()
                viewModel.getAccountsForFilterLiveData().observe(viewLifecycleOwner) {
                    // Results other than Success are ignored, so the previous list stays in place.
                    if (it is ViewResult.Success) {
                        adapter.submitItems(it.data.toAccounts())

                        // Earlier choices are applied again after each submit, so reopening the
                        // sheet shows the current filter already checked.
                        viewModel.getAccountsLiveData().value?.let { preselectedValues ->
                            adapter.selectItems(preselectedValues.toAccounts())
                        }
                    }
                }
            }

            FilterMultiSelectActionSheetType.TYPE_FOR_OPERATIONS -> {
                viewModel.loadTypes()
                viewModel.getTypesForFilterLiveData().observe(viewLifecycleOwner) {
                    if (it is ViewResult.Success) {
                        adapter.submitItems(it.data.toTypes())

                        viewModel.getTypesLiveData().value?.let { preselectedValues ->
                            adapter.selectItems(preselectedValues.toTypes())
                        }
                    }
                }
            }
        }
    }


}
