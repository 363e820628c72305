/*
 * Presents a sheet listing the filter choices of one kind, passed in its arguments, and forwards
 * the chosen recipient to a callback the caller sets. newInstance stores the kind. inflateContent
 * inflates the list, sets the title, asks the view model to load that kind and sends successful
 * results to the adapter. onViewCreated then attaches the adapter and the divider; it relies on
 * inflateContent having already set binding, or the !! throws.
 */
package app.signing4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.res.DividerRes
import app.signing.PaymentRecipient
import app.ui.binding.RecyclerBinding
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.ViewResult
import ge.bog.signing.presentation.filter.actionsheet.SigningFilterActionSheetViewModel

class SigningFilterActionSheet : SigningBaseFragment() {

    private val viewModel by viewModels<SigningFilterActionSheetViewModel>()
    private var binding: RecyclerBinding? = null

    /**
     * Built on first use, it copies onItemSelected at that moment, so the callback must be set
     * before the adapter is first used; later changes to onItemSelected don't reach it.
     */
    private val adapter: FilterAdapter by lazy {
        FilterAdapter().apply {
            onItemClick = onItemSelected
        }
    }

    /**
     * A missing argument makes this cast of null to a non-null type throw, so build the fragment
     * through newInstance.
     */
    private val filterListType: FilterListType by lazy {
        arguments?.getSerializable("filter_list_type_arg") as FilterListType
    }

    var onItemSelected: ((PaymentRecipient) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = RecyclerBinding.inflate(inflater, container, true)

        setTitle(getString(filterListType.actionSheetTitleId))
        closeButton.setOnClickListener { onClosePressed() }

        viewModel.loadFilterList(filterListType)

        viewModel.filterListLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ViewResult.Success -> {
                    adapter.submitList(it.data)
                }

                // Loading and failure states are not shown in this sheet.
                is ViewResult.Loading -> {

                }

                is ViewResult.Error -> {

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addItemDecoration(LinearDividerItemDecoration(requireNotNull(ContextCompat.getDrawable(requireContext(), DividerRes.divider)), true, false))
    }

    companion object {

        fun newInstance(filterListType: FilterListType): SigningFilterActionSheet =
            SigningFilterActionSheet().apply {
                arguments = Bundle().apply { putSerializable("filter_list_type_arg", filterListType) }
            }
    }
}
