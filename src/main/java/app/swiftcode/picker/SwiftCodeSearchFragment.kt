/*
 * Bottom sheet that searches SWIFT codes and returns the chosen one to the caller through a
 * fragment result. Typed text and scroll-driven paging go to SwiftCodesViewModel as a search
 * string and a skip offset. Its results come back through handleResult, which either appends to
 * the adapter or replaces its contents, depending on the request code. A tap on a row sets a
 * result holding the code and the sheet's view type, then dismisses. The companion's show
 * registers the listener that unpacks that bundle for the caller.
 */
package app.swiftcode.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SearchListBinding
import app.common.LoadMoreScrollListener
import jy.HasMoreData
import app.resources.DimenRes
import app.resources.DrawableRes
import app.resources.StringRes
import app.resources.ViewIds
import app.swift.SwiftCode
import ge.bog.designsystem.components.input.BogEditText
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.RequestResult
import ge.bog.transfers.presentation.transfer.other.foreign.swift.SwiftCodesViewModel

class SwiftCodeSearchFragment : BaseSwiftCodeFragment() {

    private val viewModel by viewModels<SwiftCodesViewModel>()
    /**
     * Non-null only between inflateContent and onDestroyView; getBinding throws outside that
     * window.
     */
    private var binding: SearchListBinding? = null
    private val getBinding get() = binding!!

    private val adapter by lazy {
        SwiftCodeAdapter().apply {
            // Sends the choice and the view type under CHOOSE_SWIFT_CODE, the same key that show
            // listens on, then closes the sheet.
            this.listener = SwiftCodeListener { code ->
                setFragmentResult(
                    CHOOSE_SWIFT_CODE,
                    bundleOf(VIEW_TYPE to viewType, CHOSEN_SWIFT_CODE to code)
                )
                dismiss()
            }
        }
    }

    private val viewType by lazy {
        // Throws if the fragment was not created with a view type, for example when newInstance
        // was bypassed.
        requireNotNull(arguments?.getSerializable(VIEW_TYPE) as SwiftViewType?)
    }

    private fun setupRecyclerView() {
        getBinding.list.apply {
            // The animator is turned off, so rows are not animated when pages are appended or
            // replaced.
            itemAnimator = null
            adapter = this@SwiftCodeSearchFragment.adapter
            addOnScrollListener(object : LoadMoreScrollListener() {
                override fun onLoadMore() {
                    // The count of codes already loaded is used as the skip value, so the view
                    // model requests the page that follows them.
                    viewModel.setSkip(this@SwiftCodeSearchFragment.adapter.size)
                }
            })
            addItemDecoration(
                LinearDividerItemDecoration(
                    requireNotNull(ContextCompat.getDrawable(context, DrawableRes.listDivider)),
                    true,
                    false
                )
            )
        }
    }

    private fun setupSearchField() {
        getBinding.searchView.apply {
            setOnTextChangeListener { s ->
                viewModel.setSearchString(s)
            }
        }
        // Puts the search string passed to newInstance into the edit text, so the field opens
        // pre-filled.
        arguments?.getString(KEY_SEARCH_STRING)?.let {
            getBinding.searchView.findViewById<BogEditText>(ViewIds.searchEditText)!!.setText(it)
        }
    }

    private fun observeResults() {
        viewModel.swiftCodes.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    /**
     * Loading states are ignored. Success results carrying a request code other than 1, 3 or 5 are
     * ignored too.
     */
    private fun handleResult(result: RequestResult<HasMoreData<List<SwiftCode>>>) {

        when (result) {
            is RequestResult.Loading -> {
            }
            is RequestResult.Success -> {
                val data = result.data.data
                val hasMore = result.data.hasMore

                // Request code 3 appends to the shown items; 1 and 5 replace them
                when (result.requestCode) {
                    3 -> {
                        adapter.submitItems(data, false, hasMore)
                    }
                    1, 5 -> {
                        // An empty replacing result shows the no-results page and leaves the
                        // adapter's earlier items untouched.
                        if (data.isEmpty()) {
                            showEmpty()
                        } else {
                            adapter.submitItems(data, true, hasMore)

                            showList()
                            with(getBinding.list) {
                                // Posted so the scroll runs in a later message, after submitItems
                                // and showList have been handled.
                                post {
                                    scrollToTop(this)
                                }
                            }
                        }
                    }
                }
            }
            is RequestResult.Error -> {
                showError()
            }
        }
    }

    private fun scrollToTop(recyclerView: RecyclerView){
        recyclerView.apply { scrollToPosition(0) }
    }

    private fun showList() {
        getBinding.loader.showContent()
    }

    /**
     * Same page as showEmpty, with the error text; the action button stays hidden, so no retry is
     * offered.
     */
    private fun showError() {
        getBinding.pageDescription.description.setText(getString(StringRes.errorMessage))
        getBinding.pageDescription.actionButton.visibility = View.GONE
        getBinding.loader.showEmptyPage()
    }

    private fun showEmpty() {
        getBinding.pageDescription.description.setText(
            getString(StringRes.noResultsMessage))
        getBinding.pageDescription.actionButton.visibility = View.GONE
        getBinding.loader.showEmptyPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup
    ) {

        // Attaches the inflated layout directly to the container supplied by the base sheet.
        binding = SearchListBinding.inflate(inflater, container, true)

        // The title follows the view type; the when covers both SwiftViewType values.
        setTitle(
            when (viewType) {
                SwiftViewType.RECIPIENT -> getString(StringRes.recipientSwiftTitle)
                SwiftViewType.INTERMEDIATE -> getString(StringRes.intermediateSwiftTitle)
            }
        )

        setTopOffset(
            resources.getDimensionPixelSize(DimenRes.sheetTopOffset)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchField()
        setupRecyclerView()
        observeResults()
    }

    companion object {

        private const val KEY_SEARCH_STRING = "searchString"
        private const val VIEW_TYPE = "viewType"
        private const val CHOOSE_SWIFT_CODE = "choose_swift_code"
        private const val CHOSEN_SWIFT_CODE = "chosenSwiftCode"

        /**
         * Packs the initial search text and the view type into the arguments that setupSearchField
         * and viewType read.
         */
        @JvmStatic
        fun newInstance(searchString: String, swiftCodeViewType: SwiftViewType): SwiftCodeSearchFragment =
            SwiftCodeSearchFragment().apply {
                arguments = bundleOf(KEY_SEARCH_STRING to searchString, VIEW_TYPE to swiftCodeViewType)
            }

        /**
         * Registers the result listener without displaying the sheet. It must be called on the
         * FragmentManager that is parent to the shown sheet, and the listener lives only as long
         * as lifecycleOwner.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            resultListener: SwiftTypeListener
        ) {
            fragmentManager.setFragmentResultListener(CHOOSE_SWIFT_CODE, lifecycleOwner) { requestKey, result ->
                handleSwiftCodeResult(resultListener, requestKey, result)
            }
        }

        private fun handleSwiftCodeResult(
            resultListener: SwiftTypeListener,
            requestKey: String,
            result: Bundle
        ) {
            when (requestKey) {
                CHOOSE_SWIFT_CODE -> {
                    // Throws IllegalArgumentException if the bundle lacks a SwiftViewType or the
                    // chosen code, instead of passing a null on.
                    resultListener.onSwiftSelected(
                        result.getSerializable(VIEW_TYPE) as? SwiftViewType ?: throw IllegalArgumentException("Can't find selected swift"),
                        result.getParcelable(CHOSEN_SWIFT_CODE) ?: throw IllegalArgumentException("Can't find selected swift")
                    )
                }
            }
        }
    }
}
