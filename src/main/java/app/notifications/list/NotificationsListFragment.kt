/*
 * Shows a paged, refreshable list of public messages and turns the view model's list, mark-read
 * and delete results into screen states. User events are passed to the view model as numeric list
 * actions or submit calls: pull to refresh, search text, scrolling near the end, header buttons,
 * the options sheet and the confirmation dialogs. The four LiveData streams it observes then drive
 * the adapter, the skeleton loader and the header. The adapter lives as long as the fragment, but
 * the binding exists only between onCreateView and onDestroyView. Edit mode is entered from the
 * options sheet and left through a callback handed to the hosting activity's Actions.
 */
package app.notifications.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import analytics.AnalyticsHelper
import bindings.RefreshableListBinding
import app.common.DividerItemDecoration
import app.common.LoadMoreScrollListener
import dagger.hilt.android.AndroidEntryPoint
import dialogs.ConfirmationDialog
import app.ui.ext.hideKeyboard
import app.ui.ext.showErrorDialog
import ge.bog.designsystem.components.buttons.Button
import ge.bog.notifications.presentation.details.NotificationDetailsContract
import ge.bog.notifications.presentation.details.NotificationDetailsResult
import ge.bog.notifications.presentation.list.NotificationsListViewModel
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import javax.inject.Inject
import app.zalbetia.ZalbetiaHelper
import app.messages.MessageAdapter
import notification.PublicMessage
import app.notifications.NotificationAction
import app.notifications.NotificationOptionsSheet
import app.notifications.OptionsMode
import jy.HasMoreData
import resources.R
import toast.showToast

/**
 * Notifications list
 */

@AndroidEntryPoint
class NotificationsListFragment : BaseNotificationsFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var binding: RefreshableListBinding? = null

    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView, so any callback
     * reaching it must run while the view exists.
     */
    private val requireBinding: RefreshableListBinding get() = binding!!

    /**
     * Scoped to this fragment by viewModels(), so it and its LiveData outlive view recreation.
     */
    private val viewModel: NotificationsListViewModel by viewModels()

    @Inject
    public lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    public lateinit var zalbetiaHelper: ZalbetiaHelper

    /**
     * Tracks only the dialog shown last; showing another overwrites the reference, and
     * dismissConfirmDialog acts on that one alone.
     */
    private var confirmDialog: ConfirmationDialog? = null

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created; the nullable result goes to onDetailsResult.
     */
    private val resultLauncher = registerForActivityResult(NotificationDetailsContract()) { result ->
        onDetailsResult(result)
    }

    /**
     * Built on first access in onViewCreated and reused when the view is recreated; its callbacks
     * reach requireBinding, so they only work while a view exists.
     */
    private val adapter: MessageAdapter by lazy {
        MessageAdapter().apply {
            // A click opens the details screen for that message and logs the event, labelled with
            // its messageType.
            setOnMessageClick {
                resultLauncher.launch(it)
                analyticsHelper.logUiEvent(
                    event = "notifications",
                    action = "open_notification",
                    label = it.messageType
                )
            }
            // The footer shows only while at least one id is selected: selecting one message shows
            // it, and deselecting the last one hides it.
            setOnListChanged {
                requireBinding.footerButton.visibility = if (selectedIds.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The root is not attached here because the fragment manager adds the returned view
        // itself.
        binding = RefreshableListBinding.inflate(getLayoutInflater(), container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the callback given in onViewCreated, so the activity cannot call exitEditMode
        // after the view is gone.
        parentListener?.animate(null)
        // Detaches the long-lived adapter before the binding is dropped, so it no longer holds the
        // destroyed RecyclerView.
        requireBinding.recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the hosting activity a callback that leaves edit mode.
        parentListener?.animate {
            exitEditMode()
        }

        requireBinding.refreshLayout.setOnRefreshListener {
            refreshList()
        }

        requireBinding.searchBar.run {
            searchView.setOnTextChangeListener {
                // Every text change is sent to the view model as it is typed.
                viewModel.submitQuery(it)
            }
            // The search bar's button opens the options sheet rather than running a search.
            button.setOnClickListener(::onSearchClick)
        }

        requireBinding.recyclerView.run {
            itemAnimator = null
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    R.drawable.divider,
                    true,
                    false
                )
            )
            // Near the end of the list, the next page is requested from the adapter's
            // lastMessageId; when that is null, nothing is requested.
            addOnScrollListener(object : LoadMoreScrollListener() {
                override fun onLoadMore() {
                    this@NotificationsListFragment.adapter.lastMessageId?.let {
                        viewModel.submitMessageId(it)
                    }
                }
            })
            // The labelled reference is needed because inside run a plain adapter would resolve to
            // the RecyclerView's own adapter property.
            setAdapter(this@NotificationsListFragment.adapter)
        }

        // The footer button deletes only the selected messages, after confirmation.
        requireBinding.footerButton.button.setOnClickListener(::onDeleteAllClick)

        // The view lifecycle owner removes these observers when the view is destroyed; on
        // recreation LiveData redelivers the latest values, which rebuilds the screen state.
        viewModel.getMessagesLiveData().observe(
            getViewLifecycleOwner(),
            ::handleListState
        )

        viewModel.getMarkAllReadLiveData().observe(
            getViewLifecycleOwner(),
            ::handleSelectAllResult
        )

        viewModel.getDeleteAllLiveData().observe(
            getViewLifecycleOwner(),
            ::handleDeleteAllResult
        )

        viewModel.getDeleteMessagesLiveData().observe(
            getViewLifecycleOwner(),
            ::handleDeleteSelectedResult
        )
    }

    /**
     * Details result
     */
    private fun handleDetailsResult(result: NotificationDetailsResult) {
        // A result without an id is ignored. With isDeleted true the message is removed; otherwise
        // a null isRead counts as read, so (id 7, isDeleted null, isRead null) calls
        // setMessageRead(7, true).
        result.notificationId?.let {
            if (result.isDeleted == true) {
                adapter.removeByIds(arrayListOf(it))
            } else {
                adapter.setMessageRead(it, result.isRead ?: true)
            }
        }
    }

    private fun dismissConfirmDialog() {
        // dismissAllowingStateLoss avoids an exception if state was already saved, and clearing
        // the reference makes repeated calls do nothing.
        confirmDialog?.dismissAllowingStateLoss()
        confirmDialog = null
    }

    private fun onDetailsResult(result: NotificationDetailsResult?) {
        // A null result from the details screen changes nothing.
        result?.let(::handleDetailsResult)
    }

    /**
     * Edit mode
     */
    private fun exitEditMode() {
        // Undoes enterEditMode step by step, ending with interception resumed.
        parentListener?.hide()
        setActionsVisible(true)
        adapter.setEditMode(false)
        zalbetiaHelper.resumeIntercept()
    }

    /**
     * Handlers
     */
    private fun handleListState(result: RequestResult<HasMoreData<List<PublicMessage>>>) {
        when (result) {
            is RequestResult.Success -> {
                // Success and Error both re-enable refreshing and stop the spinner, reversing what
                // Loading set for codes 1, 5 and 6.
                requireBinding.refreshLayout.isEnabled = true
                requireBinding.refreshLayout.isRefreshing = false
                requireBinding.disabledLayout.isEnabled = true

                val (messages, hasMore) = result.data
                when (result.requestCode) {
                    // Codes 1, 2, 5 and 6 pass true as the second flag. An empty result picks the
                    // no-connection state for code 5 and the empty state for the others; for
                    // example, code 2 with no messages hides the search button and shows the empty
                    // page.
                    1, 2, 5, 6 -> {
                        if (messages.isNotEmpty()) {
                            setContentVisible(true)
                            requireBinding.refreshLayout.isEnabled = true
                            requireBinding.skeletonLoader.showContent()
                        } else {
                            setContentVisible(false)
                            if (result.requestCode == 5) {
                                showNoConnectionState()
                            } else {
                                showEmptyState()
                            }
                        }

                        adapter.submitMessages(messages, true, hasMore)
                    }
                    // Code 3 passes false as the second flag and leaves the header, skeleton and
                    // search button untouched.
                    3 -> {
                        adapter.submitMessages(messages, false, hasMore)
                    }
                    else -> {}
                }
            }
            is RequestResult.Loading -> {
                when (result.requestCode) {
                    // Codes 1 and 6 lock refreshing behind the skeleton. Code 5 shows the refresh
                    // spinner and empties the adapter first. Codes 2 and 3 get no loading UI here.
                    1, 6 -> {
                        requireBinding.refreshLayout.isEnabled = false
                        requireBinding.disabledLayout.isEnabled = false
                        requireBinding.skeletonLoader.showSkeleton()
                    }
                    5 -> {
                        requireBinding.refreshLayout.isRefreshing = true
                        adapter.submitMessages(listOf(), true, false)
                    }
                    else -> {}
                }
            }
            is RequestResult.Error -> {
                requireBinding.refreshLayout.isEnabled = true
                requireBinding.refreshLayout.isRefreshing = false
                requireBinding.disabledLayout.isEnabled = true

                when (result.requestCode) {
                    // An error on a list-replacing code clears the list and shows the error page.
                    // An error on code 3 shows a dialog and submits an empty list with the false
                    // flag.
                    1, 2, 5, 6 -> {
                        setContentVisible(false)

                        adapter.submitMessages(listOf(), true, false)
                        showErrorState()
                    }
                    3 -> {
                        requireActivity().showErrorDialog(result)
                        adapter.submitMessages(listOf(), false, false)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * The adapter was already marked all read in showOptionsMenu before the request, so success
     * only logs the event.
     */
    private fun handleSelectAllResult(result: ViewResult<*>) {
        when (result) {
            is ViewResult.Success<*> -> {
                analyticsHelper.logUiEvent(
                    event = "notifications",
                    action = "select_all_read"
                )
            }
            is ViewResult.Loading -> {
            }
            is ViewResult.Error -> {
                requireActivity().showErrorDialog(result)
            }
        }
    }

    private fun handleDeleteAllResult(result: ViewResult<Boolean>) {
        when (result) {
            is ViewResult.Success -> {
                // A false result means the call completed without deleting, so only a generic
                // toast is shown; the dialog closes either way.
                if (result.data) {
                    setContentVisible(false)
                    showEmptyState()
                    adapter.clearMessages()

                    analyticsHelper.logUiEvent(
                        event = "notifications",
                        action = "delete_all_notifications"
                    )
                } else {
                    requireActivity().showToast(getString(R.string.common_unknown_error_occurred))
                }
                // The confirm dialog stays open, with its button loading, through Loading and
                // closes only on Success or Error.
                dismissConfirmDialog()
            }
            is ViewResult.Loading -> {
            }
            is ViewResult.Error -> {
                requireActivity().showErrorDialog(result)
                dismissConfirmDialog()
            }
        }
    }

    private fun handleDeleteSelectedResult(result: ViewResult<Pair<Boolean, List<Long>>>) {
        when (result) {
            is ViewResult.Success -> {
                // The pair holds a success flag and the ids sent; for (true, [4, 9]) messages 4
                // and 9 are removed and "2" is logged as the action value.
                val (succeeded, ids) = result.data
                if (succeeded) {
                    adapter.removeByIds(ids)

                    analyticsHelper.logUiEvent(
                        event = "notifications",
                        action = "delete_list_notifications",
                        actionValue = ids.size.toString()
                    )
                } else {
                    requireActivity().showToast(getString(R.string.common_unknown_error_occurred))
                }
                dismissConfirmDialog()
            }
            is ViewResult.Loading -> {
            }
            is ViewResult.Error -> {
                requireActivity().showErrorDialog(result)
                dismissConfirmDialog()
            }
        }
    }

    /**
     * Events
     */
    private fun refreshList() {
        // Loading for code 2 has no branch, so the SwipeRefreshLayout's own spinner runs until
        // Success or Error sets isRefreshing to false.
        viewModel.submitListAction(2)
    }

    private fun onSearchClick(view: View) {
        // Hides the keyboard before the options sheet opens over the search field.
        hideKeyboard(requireActivity(), view.windowToken)
        showOptionsMenu()
    }

    private fun onDeleteAllClick(view: View) {
        showConfirmDialog(
            titleRes = R.string.delete_selected_title,
            infoTextRes = R.string.delete_selected_message
        ) {
            // Get selected messages
            viewModel.submitDeleteMessages(adapter.selectedIds)
        }
    }

    /**
     * Dialog
     */
    private fun showConfirmDialog(
        @StringRes titleRes: Int,
        @StringRes infoTextRes: Int,
        @StringRes positiveButtonRes: Int = R.string.confirm_dialog_positive,
        @StringRes negativeButtonRes: Int = R.string.confirm_dialog_negative,
        onConfirmed: () -> Unit
    ) {
        val dialog = ConfirmationDialog()
        dialog.isCancelable = true
        dialog.setTitle(getString(titleRes))
        dialog.setMessage(getString(infoTextRes))
        dialog.setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
        dialog.setPositiveButtonText(getString(positiveButtonRes))
        dialog.setNegativeButtonText(getString(negativeButtonRes))
        // The dialog stays open with a loading button after confirmation; a result handler later
        // closes it through dismissConfirmDialog.
        dialog.setOnPositiveButtonClick { button: Button ->
            button.isLoading = true
            onConfirmed()
        }
        // Cancel goes through dismissConfirmDialog, so the stored reference is cleared too.
        dialog.setOnNegativeButtonClick {
            dismissConfirmDialog()
        }
        dialog.show(getChildFragmentManager(), null)
        // Stored after show so the delete result handlers can find and dismiss it.
        confirmDialog = dialog
    }

    /**
     * States
     */
    private fun showErrorState() {
        // The retry target depends on the view model: with a search query the button sends code 5;
        // without one it hides the keyboard and sends code 6.
        if (viewModel.hasSearchQuery()) {
            requireBinding.header.actionButton.setOnClickListener { onRetryClick(it) }
        } else {
            requireBinding.header.actionButton.setOnClickListener { onErrorActionClick(it) }
        }
        requireBinding.header.description.run {
            title = null
            text = getString(R.string.error_action_text)
        }
        // The error, empty and no-connection states all use the same empty page and differ only in
        // header text and button listener.
        requireBinding.skeletonLoader.showEmptyPage()
    }

    private fun onRetryClick(view: View) {
        viewModel.submitListAction(5)
    }

    private fun onErrorActionClick(view: View) {
        hideKeyboard(requireActivity(), view.windowToken)
        viewModel.submitListAction(6)
    }

    private fun showEmptyState() {
        // The empty-state button hides the keyboard and sends code 6, the same action as the error
        // button without a query.
        requireBinding.header.actionButton.setOnClickListener {
            when {
                else -> onEmptyActionClick(it)
            }
        }
        requireBinding.header.description.run {
            title = getString(R.string.empty_title)
            text = getString(R.string.empty_message)
        }
        requireBinding.skeletonLoader.showEmptyPage()
    }

    private fun onEmptyActionClick(view: View) {
        hideKeyboard(requireActivity(), view.windowToken)
        viewModel.submitListAction(6)
    }

    private fun showNoConnectionState() {
        // The no-connection button sends code 5 without hiding the keyboard.
        requireBinding.header.actionButton.setOnClickListener {
            when {
                else -> onNoConnectionRetryClick(it)
            }
        }
        requireBinding.header.description.run {
            title = null
            text = getString(R.string.no_connection_message)
        }
        requireBinding.skeletonLoader.showEmptyPage()
    }

    private fun onNoConnectionRetryClick(view: View) {
        viewModel.submitListAction(5)
    }

    /**
     * Views
     */
    private fun showOptionsMenu() {
        // The sheet is dismissed after any option, including ones not handled here.
        NotificationOptionsSheet.newInstance(OptionsMode.LIST).apply {
            onOptionSelected = {
                when (it) {
                    NotificationAction.EDIT -> {
                        enterEditMode()
                    }
                    NotificationAction.MARK_READ -> {
                        // Marks every message read locally before the request, so the list updates
                        // without waiting for handleSelectAllResult.
                        adapter.setAllRead(true)
                        viewModel.submitMarkAllRead()
                    }
                    NotificationAction.DELETE -> {
                        showConfirmDialog(
                            titleRes = R.string.delete_all_title,
                            infoTextRes = R.string.delete_all_message
                        ) {
                            // The outcome arrives in handleDeleteAllResult, which clears the
                            // adapter and shows the empty state on success.
                            viewModel.submitDeleteAll()
                        }
                    }
                    else -> {
                    }
                }
                dismiss()
            }
        }.show(getChildFragmentManager(), null)
    }

    /**
     * Mirrors exitEditMode in reverse: it shows the parent's actions, hides disabledLayout,
     * switches the adapter, logs the event and pauses interception.
     */
    private fun enterEditMode() {
        parentListener?.show()
        setActionsVisible(false)
        adapter.setEditMode(true)

        analyticsHelper.logUiEvent(
            event = "notifications",
            action = "click_edit"
        )

        zalbetiaHelper.pauseIntercept()
    }

    private fun setContentVisible(shown: Boolean) {
        // Only the search bar button is hidden when there is no content; the list and header are
        // handled by the state methods.
        requireBinding.searchBar.button.visibility = if (shown) View.VISIBLE else View.GONE
    }

    private fun setActionsVisible(shown: Boolean) {
        // disabledLayout is hidden for the whole of edit mode and shown again by exitEditMode.
        requireBinding.disabledLayout.visibility = if (shown) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Parent
     */
    private val parentListener: Actions?
        get() = getActivity() as? Actions

    /**
     * Instance
     */
    companion object {

        /**
         * Takes no arguments, so nothing is put in the fragment's arguments bundle.
         */
        @JvmStatic
        fun newInstance(): NotificationsListFragment {
            return NotificationsListFragment()
        }
    }
}
