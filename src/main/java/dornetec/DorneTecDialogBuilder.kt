/*
 * Assembles a non-cancelable ConfirmationDialog from a BannerPopup, choosing its layout, texts and
 * optional icon from the popup's fields. Callers chain setOnPrimaryAction and setOnDecline, then
 * call build. The click handlers read those callbacks only when a button is pressed, so callbacks
 * set after build still take effect. Confirm and close both run the primary action, decline and
 * accept pass false or true to the decline callback, and every handler dismisses the dialog.
 */
package dornetec

import bannermodel.BannerPopup
import dialogs.ConfirmationDialog
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.pagedescription.PageDescriptionView
import app.tint.ImageSource

class DorneTecDialogBuilder(
    private val dorneTec: BannerPopup
) {
    private var onPrimaryAction: (() -> Unit)? = null
    private var onDecline: ((Boolean) -> Unit)? = null

    fun build(): ConfirmationDialog {
        val dialog = createDialog()

        dialog.setDialogType(dorneTec.dialogState())
        dialog.setTitle(dorneTec.title)
        dialog.setMessage(dorneTec.message)
        dialog.setPositiveButtonText(dorneTec.buttonText)
        // The negative button starts with the primary button's text and is relabelled below only
        // when a decline text is present.
        dialog.setNegativeButtonText(dorneTec.buttonText)

        dorneTec.imageUrl?.takeIf { it.length > 0 }?.let {
            dialog.setIcon(ImageSource.UrlImage(it))
            // A popup with an image URL but a null icon shows the picture as a full image, and any
            // non-null icon shows it as an icon.
            val type = when (dorneTec.icon) {
                null -> PageDescriptionView.ImageType.IMAGE
                else -> PageDescriptionView.ImageType.ICON
            }
            dialog.setImageType(type)
        }

        dorneTec.declineButtonText?.takeIf { it.isNotEmpty() }?.let {
            dialog.setNegativeButtonText(it)
            dialog.setOnNegativeButtonClick { onDeclineClick(dialog, it) }
        }

        return dialog
    }

    fun setOnPrimaryAction(onPopupAction: () -> Unit) = apply {
        this.onPrimaryAction = onPopupAction
    }

    fun setOnDecline(onDecline: (Boolean) -> Unit) = apply {
        this.onDecline = onDecline
    }

    //region Callbacks
    private fun onConfirmClick(dialog: ConfirmationDialog, button: Button) {
        onPrimaryAction?.invoke()
        dialog.dismiss()
    }

    private fun onCloseClick(dialog: ConfirmationDialog, button: Button) {
        onPrimaryAction?.invoke()
        dialog.dismiss()
    }

    private fun onDeclineClick(dialog: ConfirmationDialog, button: Button) {
        onDecline?.invoke(false)
        dialog.dismiss()
    }

    private fun onAcceptClick(dialog: ConfirmationDialog, button: Button) {
        onDecline?.invoke(true)
        dialog.dismiss()
    }
    //endregion

    private fun createDialog(): ConfirmationDialog {
        val dialog = ConfirmationDialog()
        // Back presses and outside taps do nothing, so the dialog closes only through its button
        // handlers.
        dialog.isCancelable = false
        dialog.setOnPositiveButtonClick { onConfirmClick(dialog, it) }
        dialog.setOnCloseClick { onCloseClick(dialog, it) }
        dialog.setOnAcceptClick { onAcceptClick(dialog, it) }
        return dialog
    }
}
