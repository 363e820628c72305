/*
 * Hosts the notification preferences screen: a skeleton-loaded list backed by
 * NotificationPreferencesAdapter and driven by NotificationsManagementViewModel. Load state from
 * preferences switches the skeleton between loading, content and empty page, and a successful load
 * fills the adapter. Each toggle is applied in the adapter at once and then sent to the view
 * model. The outcome arrives on preferenceChanged; a Success result is logged to analytics. When
 * the update did not succeed, the row is flipped back and the user sees a toast or an error
 * dialog.
 */
package ge.bog.notifications.presentation.management

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import analytics.AnalyticsHelper
import app.common.DividerItemDecoration
import app.deeplink.R
import app.ui.ext.showErrorDialog
import bindings.SkeletonRecyclerBinding
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import javax.inject.Inject
import notification.PreferenceUpdateResult
import notification.PushPreference
import toast.showToast

internal class NotificationsManagementActivity : NotificationsManagementActivityBase() {
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    private var binding: SkeletonRecyclerBinding? = null
    private val viewModel by viewModels<NotificationsManagementViewModel>()
    /**
     * Built on first use, when onCreate assigns it to the RecyclerView. It forwards every toggle
     * to the view model, with a null id for the group row.
     */
    private val adapter by lazy {
        NotificationPreferencesAdapter().apply {
            setChangeListener { preferenceId, enabled ->
                viewModel.setPreferenceEnabled(preferenceId, enabled)
            }
        }
    }

    /**
     * The adapter already shows the requested state, so a failed result is undone by applying the
     * opposite of its enabled value to the same id. A failed group toggle therefore flips every
     * row back.
     */
    private fun revertFailedToggle(updateResult: PreferenceUpdateResult) {
        if (!updateResult.success) {
            adapter.updatePreferenceEnabled(updateResult.id, !updateResult.enabled)
        }
    }

    /**
     * Runs for every ViewResult.Success, including those whose success flag is false.
     */
    private fun trackPreferenceChange(resultData: PreferenceUpdateResult) {
        if (resultData.id == null) {
            // Update all global preference
            analyticsHelper.logUiEvent(
                event = "push_notifications",
                action = "change_global_setting",
                label = if (resultData.enabled) "On" else "Off",
            )
        } else {
            // Update category level preference
            analyticsHelper.logUiEvent(
                event = "push_notifications",
                action = "change_category_setting",
                label = resultData.id.toString(),
                actionValue = if (resultData.enabled) "1" else "2",
            )
        }
    }

    private fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    private fun onRetryClicked(view: View) {
        viewModel.retry()
    }

    private fun renderPreferences(result: RequestResult<List<PushPreference>>) {
        if (result is RequestResult.Loading) {
            binding!!.skeletonLoader.showSkeleton()
        } else if (result is RequestResult.Success) {
            binding!!.skeletonLoader.showContent()
            adapter.submitPreferences(result.data)
        } else if (result is RequestResult.Error) {
            // An error shows the empty page; retrying goes through the header action button wired
            // in onCreate.
            binding!!.skeletonLoader.showEmptyPage()
        }
    }

    private fun handlePreferenceResult(result: ViewResult<PreferenceUpdateResult>) {
        if (result is ViewResult.Success) {
            val data = result.data
            revertFailedToggle(data)
            trackPreferenceChange(data)
            if (!data.success) {
                showToast(getString(R.string.common_unknown_error_occurred))
            }
        } else if (result is ViewResult.Error) {
            // revertFailedToggle only acts when the value returned here has success set to false.
            revertFailedToggle(result.requireDefaultValue())
            showErrorDialog(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkeletonRecyclerBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())
        val toolbar = binding!!.toolbar
        toolbar.setupContactMenu()
        toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
        binding!!.header.actionButton.setOnClickListener { onRetryClicked(it) }
        val recyclerView = binding!!.recyclerView
        recyclerView.addItemDecoration(
            DividerItemDecoration(recyclerView.context, R.drawable.divider_inset, true, true)
        )
        // With no item animator, the list that is resubmitted on every toggle updates its rows
        // without change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // Both observers are tied to this activity's lifecycle, so values are delivered only while
        // it is at least started.
        viewModel.preferences.observe(this) { renderPreferences(it) }
        viewModel.preferenceChanged.observe(this) { handlePreferenceResult(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationsManagementActivity::class.java))
        }
    }
}
