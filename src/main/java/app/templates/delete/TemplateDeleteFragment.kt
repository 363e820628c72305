/*
 * Shows a two-button dialog that cannot be cancelled, which confirms deleting one template, runs
 * the request through DeleteTemplateViewModel and reports the outcome. onViewCreated observes the
 * view model's result. A final success or error posts a fragment result under DELETION_REQUEST_KEY
 * and closes the dialog. Callers open the dialog with newInstance and listen with
 * observeDeleteResult, which turns the boolean result into a DeleteResultListener call.
 */
package app.templates.delete

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.common.IntroHost
import app.common.SingleUseEvent
import app.common.viewModelFactory
import app.model.operation.OperationResult
import app.ui.ext.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import dialogs.ConfirmationDialog.DialogType
import ge.bog.designsystem.components.buttons.Button
import ge.bog.shared.ViewResult
import ge.bog.shared.isLoading
import javax.inject.Inject
import resources.R

@AndroidEntryPoint
class TemplateDeleteFragment : TemplateDeleteFragmentBase() {

    /**
     * The factory is read only when the view model is first accessed in onViewCreated, after
     * injection has set it. A missing arguments bundle fails requireNotNull, while a missing id
     * key reads as 0.
     */
    private val viewModel: DeleteTemplateViewModel by viewModels<DeleteTemplateViewModel>(
        factoryProducer = viewModelFactory {
            factory.create(requireNotNull(arguments?.getLong(TEMPLATE_ID)))
        }
    )

    @Inject
    internal lateinit var factory: DeleteTemplateViewModel.Factory

    @Inject
    lateinit var templateEventPoster: TemplateEventPoster

    private fun onDeleteClick(button: Button) {
        // Marks the button busy before starting the request, and the dialog closes once a result
        // arrives.
        button.isLoading = true
        viewModel.deleteTemplate()
    }

    private fun onCancelClick(button: Button) {
        // Cancel is ignored while a delete is in flight. Before any result the value is null, so
        // the dialog closes.
        if ((viewModel.deleteResult.value?.isLoading == true).not()) dismiss()
    }

    private fun handleDeleteState(result: ViewResult<OperationResult>) {
        when (result) {
            is ViewResult.Success -> {
                // A null isSuccess counts as failure. Only a confirmed success posts the deleted
                // event, and it falls back to a generic message when the result carries none.
                val isSuccess = result.data.isSuccess == true
                if (isSuccess) {
                    templateEventPoster.postDeleted(
                        SingleUseEvent(result.data.message ?: getString(R.string.common_operation_completed_successfully))
                    )
                }
                notifyDeleteResult(isSuccess)
            }
            is ViewResult.Error -> notifyDeleteResult(false)
            else -> Unit
        }
    }

    private fun notifyDeleteResult(isSuccess: Boolean) {
        setFragmentResult(DELETION_REQUEST_KEY, bundleOf(DELETION_RESULT to isSuccess))
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps can't close the dialog, so only the two buttons end it.
        isCancelable = false
        setTitle(getString(R.string.delete_template_title))
        setMessage(getString(R.string.delete_template_message))
        setDialogType(DialogType.TITLE_TWO_BUTTON)
        setPositiveButtonText(getString(R.string.delete_template_confirm))
        setNegativeButtonText(getString(R.string.delete_template_cancel))
        setOnPositiveButtonClick(::onDeleteClick)
        setOnNegativeButtonClick(::onCancelClick)
        viewModel.deleteResult.observe(viewLifecycleOwner, ::handleDeleteState)
        super.onViewCreated(view, savedInstanceState)
    }

    interface DeleteResultListener {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * Wraps either a fragment or an activity so both outcomes act on its host activity: success
     * finishes it, and failure shows an error dialog there.
     */
    class NavigationDeleteListener : DeleteResultListener {

        private val navigator: IntroHost

        constructor(fragment: Fragment) {
            navigator = IntroHost.FragmentTarget(fragment)
        }

        constructor(activity: FragmentActivity) {
            navigator = IntroHost.ActivityIntroHost(activity)
        }

        override fun onSuccess() {
            navigator.hostActivity.finish()
        }

        override fun onFailure() {
            navigator.hostActivity.showErrorDialog()
        }
    }

    companion object {

        const val DELETION_REQUEST_KEY = "template_deletion"
        const val DELETION_RESULT = "deletion_result"
        private const val TEMPLATE_ID = "template_id"

        @JvmStatic
        fun newInstance(templateId: Long) = TemplateDeleteFragment().apply {
            // The id travels in arguments so it survives fragment recreation.
            arguments = bundleOf(TEMPLATE_ID to templateId)
        }

        @JvmStatic
        fun observeDeleteResult(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onTemplateDeleteResultListener: DeleteResultListener
        ) {
            // The listener is bound to lifecycleOwner, so results arrive only while it is at least
            // started, and the listener is removed when the owner is destroyed.
            fragmentManager.setFragmentResultListener(
                DELETION_REQUEST_KEY,
                lifecycleOwner
            ) { requestKey, result -> handleResult(onTemplateDeleteResultListener, requestKey, result) }
        }

        private fun handleResult(
            listener: DeleteResultListener,
            requestKey: String,
            result: Bundle
        ) {
            when (requestKey) {
                DELETION_REQUEST_KEY -> {
                    // A bundle without the flag reads as false, so it is reported as a failure.
                    if (result.getBoolean(DELETION_RESULT)) {
                        listener.onSuccess()
                    } else {
                        listener.onFailure()
                    }
                }
            }
        }
    }
}
