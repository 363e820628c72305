/*
 * Runs a confirm-then-delete flow for signing documents that subclasses share.
 * showDeleteConfirmation opens a two-button dialog, and confirming it records a PendingDeletion
 * and asks the view model to delete. The observers registered in onCreate send single and bulk
 * results to their handlers. Those handlers read the PendingDeletion to stop the button spinner
 * and to learn the keys and the return path. On success or partial success, returnToDocumentList
 * either finishes with an activity result or notifies the listener, depending on ReturnSource.
 */
package ge.bog.signing.presentation.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.documents3.DocumentDeletionListener
import app.zalbetia.ZalbetiaHelper
import app.signing.DeleteSigningDocumentsReply
import app.signing.OperationResult
import documents.sign.DocumentCategory
import res.StringIds
import ge.bog.designsystem.components.buttons.Button
import ge.bog.shared.ViewResult
import dialogs.ConfirmationDialog
import toast.ToastUtils

abstract class BaseSigningActivity : HiltBaseSigningActivity() {

    private var resultListener: DocumentDeletionListener? = null
    lateinit var zalbetiaHelper: ZalbetiaHelper
    open val viewModel: BaseSigningViewModel by viewModels()

    private val dialog: ConfirmationDialog by lazy { ConfirmationDialog() }
    /**
     * Holds the keys, return path and spinner reset of the latest confirmed deletion; every result
     * handler reads it, and with no value they only show toasts.
     */
    private var pendingDeletion: PendingDeletion? = null

    inner class PendingDeletion(
        val docKeys: List<Long>,
        val source: ReturnSource,
        val buttonStopLoading: () -> Unit
    )

    /**
     * SUCCESS returns with the pending key count, while WARNING and ERROR show the reply's own
     * message; the spinner stops on any success or error.
     */
    private fun handleSingleDeleteResult(result: ViewResult<DeleteSigningDocumentsReply>) {
        when (result) {
            is ViewResult.Success -> {
                pendingDeletion?.buttonStopLoading?.invoke()
                val reply = result.data
                when (reply.result) {
                    OperationResult.SUCCESS -> pendingDeletion?.let {
                        returnToDocumentList(it.docKeys.size, it.source)
                    }
                    OperationResult.WARNING -> showWarning(reply.errorMessage)
                    OperationResult.ERROR -> showError(reply.errorMessage)
                    else -> {}
                }
            }
            is ViewResult.Error -> {
                pendingDeletion?.buttonStopLoading?.invoke()
                showError(resources.getString(StringIds.deleteDialogResultError))
            }
            is ViewResult.Loading -> {}
        }
    }

    private fun handleBulkDeleteResult(result: ViewResult<List<OperationResult>?>) {
        when (result) {
            is ViewResult.Success -> {
                pendingDeletion?.buttonStopLoading?.invoke()
                // requireNotNull throws IllegalArgumentException if a success carries a null list.
                val results = requireNotNull(result.data)
                val successCount = results.count { it == OperationResult.SUCCESS }
                // For example, [SUCCESS, ERROR, SUCCESS] gives 2 successes and 1 error out of 3,
                // so the outcome is WARNING; an empty list counts as SUCCESS because 0 equals 0.
                val overallResult = when {
                    successCount == results.size -> OperationResult.SUCCESS
                    results.count { it == OperationResult.ERROR } == results.size -> OperationResult.ERROR
                    else -> OperationResult.WARNING
                }
                when (overallResult) {
                    OperationResult.SUCCESS -> pendingDeletion?.let {
                        returnToDocumentList(results.size, it.source)
                    }
                    // Partial success still returns, but isSuccess is false, so no success message
                    // is sent, and passing results drops the keys that failed.
                    OperationResult.WARNING -> {
                        pendingDeletion?.let {
                            returnToDocumentList(results.size, it.source, false, results)
                        }
                        showWarning(getString(StringIds.bulkDeleteResultWarning))
                    }
                    OperationResult.ERROR -> showError(getString(StringIds.bulkDeleteResultError))
                    else -> {}
                }
            }
            is ViewResult.Error -> {
                pendingDeletion?.buttonStopLoading?.invoke()
                showError(resources.getString(StringIds.deleteDialogResultError))
            }
            is ViewResult.Loading -> {}
        }
    }

    private fun showError(message: String?) =
        ToastUtils.showError(this, message)

    private fun showWarning(message: String?) =
        ToastUtils.showWarning(this, message)

    private fun returnToDocumentList(
        deletedCount: Int,
        source: ReturnSource,
        isSuccess: Boolean = true,
        results: List<OperationResult>? = null
    ) {
        // With per-document results, only keys whose deletion did not fail are reported
        val deletedKeys = if (!results.isNullOrEmpty()) {
            // Pairs results with docKeys by index, so keys [7, 8, 9] and results [SUCCESS, ERROR,
            // WARNING] report [7, 9].
            pendingDeletion?.docKeys?.filterIndexed { index, _ ->
                results[index] != OperationResult.ERROR
            }
        } else {
            pendingDeletion?.docKeys
        }

        // DocumentsDeletedArguments takes an ArrayList<Long>, so the list is copied into one.
        val deletedKeysArrayList = deletedKeys?.let { ArrayList<Long>(it) }

        // A deletedCount of 1 picks the singular text and 2 or more the plural; a partial result
        // has no message.
        val successMessage = if (isSuccess) {
            if (deletedCount > 1) {
                getString(StringIds.documentsDeletedSuccess)
            } else {
                getString(StringIds.documentDeletedSuccess)
            }
        } else {
            null
        }

        when (source) {
            ReturnSource.FROM_DETAILS -> {
                val arguments = DocumentsDeletedArguments(successMessage, deletedKeysArrayList)
                // The arguments go back to the launching activity as a Parcelable extra under this
                // key.
                val intent = Intent().putExtra("activity_success_intent_arg", arguments)
                setResult(RESULT_OK, intent)
                finish()
            }
            // The activity stays open here; the dialog closes and the listener, if set, receives
            // the message and keys.
            ReturnSource.FROM_LIST -> {
                dialog.dismiss()
                resultListener?.onDocumentsDeleted(successMessage, deletedKeysArrayList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers are tied to this activity's lifecycle, so results arrive only while it is
        // at least started.
        viewModel.getDocumentResultLiveData().observe(this) { handleSingleDeleteResult(it) }
        viewModel.getBulkDocumentResultLiveData().observe(this) { handleBulkDeleteResult(it) }
    }

    /**
     * Only FROM_LIST results use this listener; without one, a list deletion just closes the
     * dialog.
     */
    fun setResultListener(listener: DocumentDeletionListener?) {
        this.resultListener = listener
    }

    fun showDeleteConfirmation(
        docKeys: List<Long>,
        source: ReturnSource,
        dockType: DocumentCategory
    ) {
        // Reuses the single lazily created dialog and resets its texts and click handlers on each
        // call.
        dialog.apply {
            setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
            setTitle(this@BaseSigningActivity.getString(StringIds.deleteDialogTitle))

            val message = if (docKeys.size > 1) {
                this@BaseSigningActivity.getString(StringIds.deleteDialogMessageMultiple)
            } else {
                this@BaseSigningActivity.getString(StringIds.deleteDialogMessageSingle)
            }

            setMessage(message)
            setPositiveButtonText(this@BaseSigningActivity.getString(StringIds.deleteDialogConfirm))
            setNegativeButtonText(this@BaseSigningActivity.getString(StringIds.deleteDialogCancel))

            setOnPositiveButtonClick { button ->
                onConfirmClicked(docKeys, source, dockType, button)
            }

            setOnNegativeButtonClick { button ->
                onCancelClicked(button)
            }
        }.show(supportFragmentManager, null)
    }

    private fun onConfirmClicked(
        docKeys: List<Long>,
        source: ReturnSource,
        dockType: DocumentCategory,
        button: Button
    ) {
        button.setLoading(true)
        // The lambda captures this button so the result handlers can end its loading state.
        pendingDeletion = PendingDeletion(docKeys, source) { button.setLoading(false) }
        // pendingDeletion is assigned before the request so that any result delivered afterwards
        // finds it.
        viewModel.deleteDocuments(docKeys, dockType)
    }

    /**
     * Cancelling leaves pendingDeletion as it was.
     */
    private fun onCancelClicked(button: Button) {
        dialog.dismiss()
    }

    enum class ReturnSource {
        FROM_DETAILS,
        FROM_LIST
    }
}
