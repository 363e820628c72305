/*
 * Builds a two-button cancel-confirmation dialog with a close icon, taking its texts from string
 * resources. The builder holds a context and a dismiss callback, which is a no-op until
 * setOnDismissFlow replaces it. The positive button only dismisses the dialog, and the negative
 * button only runs that callback.
 */
package app.hilt

import android.content.Context
import ge.bog.designsystem.components.buttons.Button
import dialogs.ConfirmationDialog

class ConfirmDialog : ConfirmationDialog() {
    class Builder(
        private val context: Context,
    ) {

        private var onDismissFlow: () -> Unit = {}

        fun setOnDismissFlow(onDismissFlow: () -> Unit) = apply {
            this.onDismissFlow = onDismissFlow
        }

        fun build() = ConfirmDialog().apply {
            setDialogType(ConfirmationDialog.DialogType.TITLE_CLOSE_ICON_TWO_BUTTON)
            setTitle(this@Builder.context.getString(app.resources.ids.R.string.cancel_dialog_title))
            setMessage(this@Builder.context.getString(app.resources.ids.R.string.cancel_dialog_desc))
            setPositiveButtonText(this@Builder.context.getString(app.resources.ids.R.string.yes))
            setNegativeButtonText(this@Builder.context.getString(app.resources.ids.R.string.cancel_dialog_secondary_button_text))
            setOnPositiveButtonClick { closeDialog(this, it) }
            setOnNegativeButtonClick {
                // The callback is read at click time, so calling setOnDismissFlow after build()
                // still changes what this button does.
                onSecondaryClick(this@Builder, it)
            }
        }

        private fun closeDialog(dialog: ConfirmDialog, button: Button) {
            dialog.dismiss()
        }

        private fun onSecondaryClick(builder: Builder, button: Button) {
            builder.onDismissFlow()
        }
    }
}
