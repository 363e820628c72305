/*
 * Shows a searchable, paged list of treasury codes in a titled picker and passes the tapped code
 * to a listener. newInstance stores the listener and the starting search text. onViewCreated then
 * sets up the adapter, search field, list and view-model observer in that order, since the list
 * and the click handler both use the adapter built first. Typing sends the text to
 * TreasuryCodeViewModel.search, and scrolling near the end asks it for the next page. Each result
 * arrives through treasuryCodeLiveData, where its request code decides whether the list is
 * replaced, extended or swapped for an empty or error page.
 */
package treasury.code.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.LoadMoreScrollListener
import app.ui.ext.dpToPx
import app.utils.screenHeight
import ge.bog.designsystem.components.input.BogEditText
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.RequestResult
import ge.bog.transfers.presentation.transfer.treasury.treasurycode.TreasuryCodeViewModel
import transfers.R
import treasury.TreasuryCode
import app.ui.shimmer.SearchListBinding

class TreasuryCodeFragment : BaseTitledFragment() {

    companion object {
        fun newInstance(
            treasuryCodeChooseListener: TreasuryCodeClickListener,
            searchString: String,
        ): TreasuryCodeFragment = TreasuryCodeFragment().apply {
            setMaxHeightRatio(400f.dpToPx())
            chooseListener = treasuryCodeChooseListener
            // Only the search text goes into the arguments, so unlike the listener it is still
            // there after the fragment is recreated.
            arguments = Bundle().apply { putString("searchString", searchString) }
        }
    }

    private lateinit var codeAdapter: TreasuryCodeAdapter
    /**
     * Held only on this instance, not in the arguments Bundle, so after the fragment is recreated
     * it is null and selections go to the parent fragment that shows this picker.
     */
    private var chooseListener: TreasuryCodeClickListener? = null

    /**
     * Set in inflateContent and cleared in onDestroyView, so reading binding outside that span
     * throws a NullPointerException.
     */
    private var _binding: SearchListBinding? = null
    private val binding: SearchListBinding
        get() = _binding!!

    private val viewModel: TreasuryCodeViewModel by viewModels()

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = SearchListBinding.inflate(inflater, container, true)

        // The root gets the full screen height in pixels rather than keeping the height its layout
        // params had after inflation.
        binding.root.layoutParams.height = requireActivity().screenHeight()
        setTitle(getString(R.string.treasury_code_title_text))
        closeButton.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupCodeAdapter()
        setupSearchField()
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupCodeAdapter() {
        codeAdapter = TreasuryCodeAdapter().apply {
            clickListener = {
                (chooseListener ?: parentFragment as? TreasuryCodeClickListener)?.onTreasuryCodeSelected(it)
                // Selection is reported to the listener before dismiss() runs, so the caller gets the
                // code even though this screen does not stay open.
                dismiss()
            }
        }
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        adapter = codeAdapter
        layoutManager = LinearLayoutManager(requireContext())
        addOnScrollListener(object : LoadMoreScrollListener() {
            override fun onLoadMore() {
                // The number of codes already in the adapter is used as the offset, so with 20
                // codes loaded the next request skips 20.
                viewModel.requestSkip(codeAdapter.treasuryCodeCount)
            }
        })
        addItemDecoration(
            LinearDividerItemDecoration(requireNotNull(ContextCompat.getDrawable(context, R.drawable.divider)), true, false)
        )
    }

    private fun setupSearchField() {
        // This listener is registered before the prefill below, so any change event raised by that
        // setText call also reaches the view model.
        binding.searchView.setOnTextChangeListener { viewModel.search(it) }
        val searchString = arguments?.getString("searchString")
        if (!searchString.isNullOrEmpty()) {
            binding.searchView.findViewById<BogEditText>(R.id.searchEditText)!!
                .setText(arguments?.getString("searchString")!!)
        }
    }

    private fun observeViewModel() {
        viewModel.treasuryCodeLiveData.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleState(state: RequestResult<*>) {
        // A Success with any request code other than 1, 3 or 5 is ignored, and Loading leaves the
        // current page as it is.
        when (state) {
            is RequestResult.Success<*> ->
                when (state.requestCode) {
                    // fresh result list replaces the current one
                    1, 5 -> {
                        val data = state.data as List<TreasuryCode>
                        // Only a replacing result can show the not-found page, while an empty page
                        // under request code 3 adds nothing and leaves the list visible.
                        if (data.isEmpty()) showEmpty()
                        else {
                            codeAdapter.submitTreasuryCodes(data, true)
                            showList()
                        }
                    }
                    // next page is appended
                    3 -> {
                        val data = state.data as List<TreasuryCode>
                        codeAdapter.submitTreasuryCodes(data, false)
                    }
                }
            is RequestResult.Error -> showError()
            is RequestResult.Loading -> {}
        }
    }

    private fun showList() = binding.loader.showContent()

    /**
     * The error and empty cases both use the loader's empty page and differ only in the
     * description text.
     */
    private fun showError() = with(binding) {
        toolbarContent.description.setText(getString(R.string.any_error))
        loader.showEmptyPage()
    }

    private fun showEmpty() = with(binding) {
        toolbarContent.description.setText(getString(R.string.treasury_code_not_found))
        loader.showEmptyPage()
    }
}
