/*
 * Screen for editing dashboard quick links: a searchable picker list (recentList) and a list of
 * the picked links (resultsList) mirror each other, and the continue button saves the picked keys
 * through the view model. Each adapter's callback pushes its current list into the other adapter
 * and shows the picked-links section only while the list is non-empty. The view model's LiveData
 * drives the skeleton, content, no-results and error pages, and a successful save posts an update
 * and closes the screen. The binding exists only between inflateContent and onDestroyView.
 */
package ge.bog.dashboard.presentation.quicklinks.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import resources.Drawables
import resources.Strings
import ge.bog.shared.ViewResult
import ge.bog.shared.RequestResult
import ge.bog.shared.isLoading
import app.quicklinks3.BaseDashboardFragment
import app.quicklinks3.QuickLinkPickerAdapter
import app.quicklinks3.SelectedQuickLinkAdapter
import app.tint.ImageSource
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.dismissKeyboard
import app.ui.ext.fadeViewsOnKeyboard
import app.ui.ext.setButtonLoading
import app.ui.ext.showDescriptionDialog
import app.ui.ext.showErrorDialog
import analytics.AnalyticsHelper
import ui.binding3.SearchListBinding
import javax.inject.Inject

class QuickLinksEditFragment : BaseDashboardFragment() {

    private var _binding: SearchListBinding? = null
    /**
     * Throws if read before inflateContent or after onDestroyView, so it is only used from
     * view-lifecycle code and view callbacks.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<EditQuickLinksViewModel>()
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private var windowInsetsHandle: GlobalLayoutRemover? = null

    /**
     * Lazy because the two adapters reference each other in their callbacks. The callbacks run
     * only after both exist, so neither creation order nor a circular construction is a problem.
     */
    private val addedLinksAdapter: QuickLinkPickerAdapter by lazy {
        QuickLinkPickerAdapter(
            onSelectionChanged = {
                selectionAdapter.submitQuickLinks(it)
                setSelectionVisible(it.isNotEmpty())
            },
            onCapacityError = {
                showDescriptionDialog(title = getString(Strings.add_shortcut_limit_title, 4), description = getString(Strings.add_shortcut_info_text, 4))
            }
        )
    }

    /**
     * Receives the remaining picked links after a change in this list and syncs them back to the
     * picker.
     */
    private val selectionAdapter: SelectedQuickLinkAdapter by lazy {
        SelectedQuickLinkAdapter {
            addedLinksAdapter.submitItems(it)
            setSelectionVisible(it.isNotEmpty())
        }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = SearchListBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupSaveButton()
        subscribeToViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        windowInsetsHandle?.detach()
        _binding = null
    }

    private fun setupViews() {
        setTitle(getString(Strings.edit_shortcut))
        // The header uses the same fixed limit of 4 that appears in the capacity dialog.
        binding.searchHeader.text = getString(Strings.shortcuts_selected_placeholder, 4)
        with(binding.resultsList) {
            adapter = selectionAdapter
        }
        with(binding.recentList) {
            adapter = addedLinksAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Fires on every scroll state change, including settling back to idle, so any drag
                // over the picker hides the keyboard.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    this@QuickLinksEditFragment.dismissKeyboard()
                }
            })
        }
        binding.searchView.setOnTextChangeListener {
            viewModel.setSearchText(it)
        }
        val view = requireActivity()
        // The handle is kept so onDestroyView can detach the keyboard listener together with the
        // binding.
        windowInsetsHandle = view.fadeViewsOnKeyboard(binding.root, true, binding.continueButton)
    }

    private fun setupSaveButton() {
        binding.continueButton.setOnClickListener {
            analyticsHelper.logUiEvent(event = "quick_links",action = "click_on_save_button_in_quick_links_action_sheet")
            // Keys follow the selection adapter's current order; a link with a null key
            // contributes an empty string rather than being dropped.
            val items = selectionAdapter.getCurrentQuickLinks().map { it.quickLink.quickLinkDescKey.orEmpty() }
            viewModel.saveQuickLinkKeys(items)
        }
    }

    private fun subscribeToViewModel() {
        viewModel.quickLinkItems.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestResult.Success -> {
                    // An empty success shows the no-results page but, unlike the error page, keeps
                    // the search field visible so the query can be changed.
                    if (state.data.isEmpty()) {
                        showNoResultsState()
                    } else {
                        binding.searchView.isVisible = true
                        binding.loader.showContent()
                        // For request code 1 the enabled quick links are marked as selected first
                        if (state.requestCode == 1)
                            addedLinksAdapter.submitItems(viewModel.getEnabledQuickLinks())
                        // Scrolling happens in the completion callback, after the new list has
                        // been applied, so position 0 is the first item of the new data.
                        addedLinksAdapter.submitList(state.data) {
                            scrollAddedLinksToTop()
                        }
                    }
                }

                is RequestResult.Error -> showEmptyState()

                is RequestResult.Loading -> {
                    // No skeleton is shown for request code 5
                    if (state.requestCode != 5) {
                        binding.loader.showSkeleton()
                    }
                }

                else -> {}
            }
        }
        viewModel.saveQuickLinksResult.observe(viewLifecycleOwner) { state ->
            binding.continueButton.setButtonLoading(state.isLoading)
            when (state) {
                is ViewResult.Success -> {
                    // The update is posted before dismiss, while the fragment still holds its view
                    // model.
                    viewModel.postQuickLinksUpdate()
                    dismiss()
                }

                is ViewResult.Error -> showErrorDialog(
                    getString(Strings.error_dialog_title),
                    state,
                )

                else -> {}
            }
        }
    }

    private fun scrollAddedLinksToTop() {
        with(binding.recentList) {
            // Posting defers the scroll to the RecyclerView's message queue, after pending layout
            // work queued before it.
            post {
                scrollRecyclerToTop(this)
            }
        }
    }

    private fun scrollRecyclerToTop(recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(0)
    }

    private fun showEmptyState() {
        with(binding.loader) {
            showEmptyPage()
        }
        // The error page hides the search field and offers the action button instead.
        binding.searchView.isVisible = false
        with(binding.filters) {
            description.setText(getString(Strings.empty_search_state_text))
            description.title = null
            description.setImage(ImageSource.ColorResSource(Drawables.empty_search_illustration))
            actionButton.isVisible = true
            actionButton.setOnClickListener(::onEmptyPageButtonClicked)
        }
    }

    private fun onEmptyPageButtonClicked(view: View) {
        // Clears the query through the same view model call the search field uses.
        viewModel.setSearchText("")
    }

    private fun showNoResultsState() {
        with(binding.loader) {
            showEmptyPage()
        }
        binding.searchView.isVisible = true
        with(binding.filters) {
            description.setText(getString(Strings.no_results_state_text))
            description.title = getString(Strings.no_results_state_title)
            actionButton.isVisible = false
            description.setImage(ImageSource.ColorResSource(Drawables.no_results_illustration))
        }
    }

    private fun setSelectionVisible(visible: Boolean) {
        // All three views are toggled together, so they are always shown or hidden as one group.
        binding.resultsList.isVisible = visible
        binding.searchHeader.isVisible = visible
        binding.emptyState.root.isVisible = visible
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets all its data from its view model.
         */
        fun createFragment(): QuickLinksEditFragment {
            return QuickLinksEditFragment()
        }
    }

}
