/*
 * Base for consent form pages. After the view is created, it binds the host's toolbar to a scroll
 * anchor and sets views to fade when the keyboard shows, and it detaches both when the view is
 * destroyed. Subclasses supply the three views, which must be ready by onViewCreated. They can
 * also show a non-cancelable two-button dialog that runs a callback only on confirm.
 */
package app.fragment2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.FormConfig
import app.common.FormHost
import app.common.ToolbarScrollBinder
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.fadeViewsOnKeyboard
import dialogs.ConfirmationDialog
import strings.StringResources

abstract class BaseConsentFragment : Fragment(), FormConfig.ExtendedFormPage {

    protected abstract val overlayView: View
    protected abstract val contentView: View
    protected abstract val toolbarAnchorView: View

    /**
     * Null when the host has no toolbar or after onDestroyView, in which case onPageShown does
     * nothing.
     */
    private var toolbarPresenter: ToolbarScrollBinder? = null
    /**
     * Keeps the keyboard helper so it can be detached along with the view.
     */
    private var popup: GlobalLayoutRemover? = null

    private fun setupToolbar() {
        hostScreen?.toolbar?.also {
            toolbarPresenter = ToolbarScrollBinder(it, toolbarAnchorView).also { binder ->
                binder.attach()
            }
        }
    }

    private fun setupHelper() {
        // overlayView follows the named root and animate arguments positionally.
        popup = requireActivity().fadeViewsOnKeyboard(
            root = contentView,
            animate = true,
            overlayView
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both helpers are detached so nothing keeps acting on the destroyed view, but only
        // toolbarPresenter is reset to null.
        popup?.detach()
        toolbarPresenter?.detach()
        toolbarPresenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupHelper()
    }

    /**
     * Re-syncs the toolbar with its anchor each time the page comes into view.
     */
    override fun onPageShown() {
        toolbarPresenter?.syncInitialState()
    }

    /**
     * The activity the page sits in, whether it is nested in a parent fragment or added to the
     * activity itself.
     */
    protected val hostScreen: FormHost?
        get() = FormHost[this]

    protected fun showAgreeDialog(onAgree: () -> Unit) {
        // Being non-cancelable, the dialog cannot be closed by back or an outside tap, so the user
        // must pick a button. onAgree runs after dismiss, and only on the positive button.
        val dialog = ConfirmationDialog()
        dialog.isCancelable = false
        dialog.setTitle(getString(StringResources.agreeFinalTitle))
        dialog.setMessage(getString(StringResources.agreeFinalMessage))
        dialog.setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
        dialog.setPositiveButtonText(getString(StringResources.confirmText))
        dialog.setOnPositiveButtonClick {
            dialog.dismiss()
            onAgree()
        }
        dialog.setNegativeButtonText(getString(StringResources.cancelText))
        dialog.setOnNegativeButtonClick { dialog.dismiss() }
        dialog.show(parentFragmentManager, null)
    }

    protected fun showInfoDialog(onAgree: () -> Unit) {
        // Same flow as showAgreeDialog, but it sets only a message and no title.
        val dialog = ConfirmationDialog()
        dialog.isCancelable = false
        dialog.setMessage(getString(StringResources.infoMessage))
        dialog.setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
        dialog.setPositiveButtonText(getString(StringResources.confirmText))
        dialog.setOnPositiveButtonClick {
            dialog.dismiss()
            onAgree()
        }
        dialog.setNegativeButtonText(getString(StringResources.cancelText))
        dialog.setOnNegativeButtonClick { dialog.dismiss() }
        dialog.show(parentFragmentManager, null)
    }
}
