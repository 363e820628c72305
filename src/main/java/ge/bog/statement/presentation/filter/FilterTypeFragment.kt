/*
 * Shows an action sheet of operation types where a single tap picks one type for the statement
 * filter. It observes the types list in the activity-scoped FilterViewModel but never calls
 * loadTypes itself, and it fills a ListItemAdapter on each successful result. The click handler
 * stores the tapped type as a one-element selection in the same view model and then dismisses the
 * sheet.
 */
package ge.bog.statement.presentation.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import account.toTypes
import app.ui.actionsheet.BaseActionSheetFragment
import app.common.DividerItemDecoration
import app.filter.binding.RecyclerBinding
import ge.bog.shared.ViewResult
import list.item.ListItemAdapter
import list.item.ListItemType
import app.operations.TypeForStatement
import res.DrawableRes
import res.StringRes

class FilterTypeFragment : BaseActionSheetFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): FilterTypeFragment {
            return FilterTypeFragment()
        }
    }

    private var _binding: RecyclerBinding? = null
    /**
     * Valid only between inflateContent and onDestroyView; access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: FilterViewModel by activityViewModels()
    private val adapter by lazy {
        ListItemAdapter<TypeForStatement>(ListItemType.SINGLE_LINE_TEXT_ONLY).apply {
            // A tap replaces the whole type selection with just the tapped item, converted through
            // toTypes into a one-element set, instead of adding it to the earlier choices.
            setClickListener {
                viewModel.updateSelectedItems(
                    FilterMultiSelectActionSheetType.TYPE_FOR_OPERATIONS,
                    listOf(it).toTypes().toSet()
                )
                dismiss()
            }
        }
    }

    private fun observeItems() {
        viewModel.getTypesForFilterLiveData().observe(viewLifecycleOwner) {
            if (it is ViewResult.Success) {
                // Results other than Success are skipped, so the items already shown stay in
                // place.
                adapter.setItems(it.data)
            }
        }
    }

    private fun setupRecycler() {
        setTitle(getString(StringRes.typeSheetTitle))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context = binding.recyclerView.context,
                dividerResourceId = DrawableRes.divider,
                showFirstDivider = true,
                showLastDivider = false,
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = RecyclerBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeItems()
    }

}
