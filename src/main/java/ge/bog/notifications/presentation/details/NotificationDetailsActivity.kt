package ge.bog.notifications.presentation.details

import analytics.AnalyticsHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.common.viewModelFactory
import app.deeplink.Dimens
import app.deeplink.NotificationMenu
import app.deeplink.NotificationStrings
import app.notifications.NotificationAction
import app.notifications.NotificationOptionsSheet
import app.notifications.OptionsMode
import app.ui.date.DateFormatter
import bindings.ButtonTwoLineToolbarBinding
import dialogs.ConfirmationDialog
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.valueOr
import javax.inject.Inject
import notification.PublicMessage
import com.bumptech.glide.Glide
import toast.ToastUtils

internal class NotificationDetailsActivity : NotificationDetailsActivityBase() {

    private var binding: ButtonTwoLineToolbarBinding? = null
    private val requireBinding get() = binding!!

    private var confirmationDialog: ConfirmationDialog? = null

    @Inject internal lateinit var downloadAndSharer: DownloadAndSharer
    @Inject internal lateinit var factory: NotificationDetailsViewModel.Factory

    private val notificationDetails: PublicMessage.Message by lazy {
        // Throws if the activity was started without a "notificationDetails" extra, on first
        // access.
        requireNotNull(intent?.getParcelableExtra<PublicMessage.Message>("notificationDetails"))
    }

    private val viewModel: NotificationDetailsViewModel by viewModels(
        factoryProducer = viewModelFactory {
            // The view model cannot be created for a message with no id; the message text is the
            // exception reason.
            factory.create(requireNotNull(notificationDetails.id) { "id == null " })
        }
    )

    @Inject lateinit var analyticsHelper: AnalyticsHelper

    /* #LifeCycle methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonTwoLineToolbarBinding.inflate(layoutInflater)
        // The binding is cleared in onDestroy, so requireBinding throws if used after that.
        setContentView(requireBinding.root)
        bindViews()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /* #Binding */
    private fun bindViews() = with(requireBinding) {
        toolbar.setMenu(NotificationMenu.notification_details)
        toolbar.setOnMenuItemClickListener {
            showActionsSheet()
            return@setOnMenuItemClickListener true
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setTitle(notificationDetails.messageTypeTitle)

        item.apply {
            setTitle(DateFormatter.formatDate(this@NotificationDetailsActivity, notificationDetails.createDate))
            setText(notificationDetails.title)
        }

        val downloadableLink = notificationDetails.downloadableLink
        if (downloadableLink != null) {
            layer.visibility = View.VISIBLE
            // The link is stripped from the shown text because the button below offers it instead;
            // a null content gives null text.
            title.setText(notificationDetails.contentWithoutHtml?.replace(downloadableLink, ""))
            button.setOnClickListener {
                downloadAndSharer.downloadAndShare(
                    downloadableLink,
                    getString(NotificationStrings.notifications_share_title)
                )
            }
        } else {
            layer.visibility = View.GONE
            title.setText(notificationDetails.contentWithoutHtml)
        }

        Glide.with(this@NotificationDetailsActivity)
            .load(notificationDetails.icon)
            .placeholder(Dimens.notification_icon_placeholder)
            .into(icon)
    }

    private fun showDeleteDialog() {
        confirmationDialog = ConfirmationDialog().apply {
            setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
            setTitle(this@NotificationDetailsActivity.getString(NotificationStrings.notifications_delete_title))
            setMessage(this@NotificationDetailsActivity.getString(NotificationStrings.notifications_delete_message))
            setPositiveButtonText(this@NotificationDetailsActivity.getString(NotificationStrings.notifications_delete_confirm))
            setNegativeButtonText(this@NotificationDetailsActivity.getString(NotificationStrings.notifications_delete_cancel))

            setOnPositiveButtonClick {
                // The dialog stays open and loading until the delete result arrives in
                // observeViewModel, which dismisses it.
                it.setLoading(true)
                viewModel.deleteMessage(requireNotNull(notificationDetails.id))
            }
            setOnNegativeButtonClick {
                dismiss()
                confirmationDialog = null
            }

            show(this@NotificationDetailsActivity.supportFragmentManager, null)
        }
    }

    private fun showActionsSheet() {
        NotificationOptionsSheet.newInstance(OptionsMode.DETAILS).apply {
            onOptionSelected = {
                when (it) {
                    NotificationAction.MARK_READ -> {
                        // The MARK_READ option marks the message unread, and the result reports
                        // isRead false to match.
                        viewModel.markAsUnread(requireNotNull(notificationDetails.id))
                        Intent().apply {
                            putExtra("isRead", false)
                            putExtra("notificationId", notificationDetails.id)
                        }.also { setResult(Activity.RESULT_OK, it) }
                        finish()
                    }
                    NotificationAction.DELETE -> {
                        showDeleteDialog()
                    }
                    else -> Unit // NO-OP
                }

                dismiss()
            }

            show(supportFragmentManager, null)
        }
    }

    private fun observeViewModel() = with(viewModel) {
        resultLiveData.observe(this@NotificationDetailsActivity) { result ->
            when (result) {
                is ViewResult.Success -> {
                    val data = result.data
                    // Success with false means the server refused the delete; it is shown as the
                    // same error as a failure.
                    if (data) {
                        analyticsHelper.logUiEvent(
                            event = "notifications",
                            action = "delete_from_details",
                            label = notificationDetails.messageType
                        )

                        confirmationDialog?.dismiss()
                        confirmationDialog = null

                        // The caller receives isDeleted true and the id, so it can drop the
                        // message from its list.
                        Intent().apply {
                            putExtra("isDeleted", true)
                            putExtra("notificationId", notificationDetails.id)
                        }.also { setResult(Activity.RESULT_OK, it) }

                        finish()
                    } else {
                        ToastUtils.showToast(
                            this@NotificationDetailsActivity,
                            getString(NotificationStrings.notifications_delete_error)
                        )
                    }
                }
                is ViewResult.Error -> {
                    ToastUtils.showToast(this@NotificationDetailsActivity, getString(NotificationStrings.notifications_delete_error))
                }
                ViewResult.Loading -> Unit
            }
        }

        downloadAndSharer.observe(this@NotificationDetailsActivity) {
            // The share button shows loading only while the download is in progress; a finished
            // value is an intent to start.
            requireBinding.button.setLoading(it is ViewResult.Loading)
            it.valueOr(null)?.also { startActivity(it) }
        }
    }

    override fun onBackPressed() {
        // Leaving by back reports the message as read, overriding nothing set earlier since finish
        // paths return before this.
        Intent().apply {
            putExtra("isRead", true)
            putExtra("notificationId", notificationDetails.id)
        }.also { setResult(Activity.RESULT_OK, it) }

        super.onBackPressed()
    }

    companion object
}
