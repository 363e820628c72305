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
     * Valid only between onCreateBinding and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<EditQuickLinksViewModel>()
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private var windowInsetsHandle: GlobalLayoutRemover? = null

    /**
     * The two adapters reference each other lazily: a change in either one pushes the full
     * selection into the other and refreshes the visibility of the selection area.
     */
    private val addedLinksAdapter by lazy {
        QuickLinkPickerAdapter(
            onLinksChange = {
                selectionAdapter.submitQuickLinks(it)
                setSelectionVisible(it.isNotEmpty())
            },
            onAddLinkClicked = {
                showDescriptionDialog(getString(Strings.add_shortcut_limit_title, 4), getString(Strings.add_shortcut_info_text, 4))
            }
        )
    }

    private val selectionAdapter by lazy {
        SelectedQuickLinkAdapter {
            addedLinksAdapter.setSelectedQuickLinks(it)
            setSelectionVisible(it.isNotEmpty())
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup) {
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
        // The listener is removed before the binding is cleared, since it was registered against
        // the binding's root view.
        windowInsetsHandle?.remove()
        _binding = null
    }

    private fun setupViews() {
        setToolbarTitle(getString(Strings.edit_shortcut))
        binding.quickLinkSelectionEmptyWidget.text = getString(Strings.shortcuts_selected_placeholder, 4)
        with(binding.quickLinksSelectionRecyclerView) {
            adapter = selectionAdapter
        }
        with(binding.recentList) {
            adapter = addedLinksAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Any scroll state change, including the list settling, hides the keyboard.
                    dismissKeyboard(this@QuickLinksEditFragment)
                }
            })
        }
        binding.searchView.setOnTextChangeListener {
            viewModel.setSearchText(it)
        }
        val view = requireActivity()
        // The returned handle is kept so the layout listener can be removed in onDestroyView;
        // otherwise it would outlive the binding.
        windowInsetsHandle = view.fadeViewsOnKeyboard(binding.root, true, binding.saveButton)
    }

    private fun setupSaveButton() {
        binding.saveButton.setOnClickListener {
            analyticsHelper.logUiEvent(event = "quick_links",action = "click_on_save_button_in_quick_links_action_sheet")
            // Order follows the selection adapter's current order; a link without a key is sent as
            // an empty string rather than dropped, so the count matches the visible selection.
            val items = selectionAdapter.getCurrentQuickLinks().map { it.quickLink.key.orEmpty() }
            viewModel.saveQuickLinkKeys(items)
        }
    }

    private fun subscribeToViewModel() {
        viewModel.quickLinkItems.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestResult.Success -> {
                    // An empty successful result is treated as "no search matches", so the search
                    // field stays visible for the user to change the query; only an error hides
                    // it.
                    if (state.data.isEmpty()) {
                        showNoResultsState()
                    } else {
                        binding.searchView.isVisible = true
                        binding.skeletonLoaderView.showContent()
                        // For request code 1 the enabled quick links are marked as selected first
                        if (state.requestCode == 1)
                            addedLinksAdapter.setSelectedQuickLinks(viewModel.getEnabledQuickLinks())
                        // The scroll is posted from the submit callback so it runs after the list
                        // has applied the new items; scrolling earlier would target the old list.
                        addedLinksAdapter.submitItems(state.data) {
                            scrollAddedLinksToTop()
                        }
                    }
                }

                is RequestResult.Error -> showEmptyState()

                is RequestResult.Loading -> {
                    // No skeleton is shown for request code 5
                    if (state.requestCode != 5) {
                        binding.skeletonLoaderView.showSkeleton()
                    }
                }

                else -> {}
            }
        }
        viewModel.saveResult.observe(viewLifecycleOwner) { state ->
            binding.saveButton.setButtonLoading(state.isLoading)
            when (state) {
                is ViewResult.Success -> {
                    // The update is posted before leaving so the previous screen sees the new
                    // quick links when it resumes.
                    viewModel.postQuickLinksUpdate()
                    navigateBack()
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
            // Posting delays the scroll until the next layout pass of the list.
            post {
                scrollRecyclerToTop(this)
            }
        }
    }

    private fun scrollRecyclerToTop(recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(0)
    }

    private fun showEmptyState() {
        with(binding.skeletonLoaderView) {
            showEmptyPage()
        }
        binding.searchView.isVisible = false
        with(binding.searchHeader) {
            description.setText(getString(Strings.empty_search_state_text))
            description.title = null
            description.setImage(ImageSource.ColorResSource(Drawables.empty_search_illustration))
            emptyPageButton.isVisible = true
            // This button only resets the search; it does not retry a failed request directly.
            emptyPageButton.setOnClickListener(::onEmptyPageButtonClicked)
        }
    }

    private fun onEmptyPageButtonClicked(view: View) {
        viewModel.resetSearch()
    }

    private fun showNoResultsState() {
        with(binding.skeletonLoaderView) {
            showEmptyPage()
        }
        binding.searchView.isVisible = true
        with(binding.searchHeader) {
            description.setText(getString(Strings.no_results_state_text))
            description.title = getString(Strings.no_results_state_title)
            emptyPageButton.isVisible = false
            description.setImage(ImageSource.ColorResSource(Drawables.no_results_illustration))
        }
    }

    private fun setSelectionVisible(visible: Boolean) {
        binding.quickLinksSelectionRecyclerView.isVisible = visible
        // The selection list and its empty widget are toggled together with the same flag, and so
        // are the filters; all three follow whether any link is selected.
        binding.quickLinkSelectionEmptyWidget.isVisible = visible
        binding.filters.root.isVisible = visible
    }

    companion object {
        fun createFragment(): QuickLinksEditFragment {
            return QuickLinksEditFragment()
        }
    }

}
