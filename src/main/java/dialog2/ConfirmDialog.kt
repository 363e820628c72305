/*
 * Builds a non-cancelable two-button confirmation dialog from optional texts and a confirm
 * callback. A missing title or confirm text falls back to string resources.
 */
package dialog2

import android.content.Context
import res.StringRes
import ge.bog.designsystem.components.buttons.Button
import dialogs.ConfirmationDialog
import dialogs.ConfirmationDialog.DialogType

class ConfirmDialog : ConfirmationDialog() {

    class Builder(private val context: Context) {

        private var info: String? = null
        private var title: String? = null
        private var confirmText: String? = null
        private var cancelText: String? = null
        private var onConfirm: (() -> Unit)? = null
        /**
         * The close icon is shown unless setShowCloseButton(false) is called.
         */
        private var showCloseButton = true

        /**
         * Dismisses first, then runs onConfirm if one is set. The button argument is unused.
         */
        private fun onConfirmClicked(dialog: ConfirmDialog, builder: Builder, button: Button) {
            dialog.dismiss()
            builder.onConfirm?.invoke()
        }

        private fun onCancelClicked(dialog: ConfirmDialog, button: Button) {
            dialog.dismiss()
        }

        fun build(): ConfirmDialog = ConfirmDialog().apply {
            // Not cancelable, so the dialog closes only through its own controls.
            isCancelable = false

            setDialogType(DialogType.TITLE_TWO_BUTTON)

            if (showCloseButton) {
                setTopRightIcon(this@Builder.context.getString(StringRes.close))
            }

            setMessage(info)
            setTitle(title ?: this@Builder.context.getString(StringRes.default_title))
            setPositiveButtonText(confirmText ?: this@Builder.context.getString(StringRes.confirm))
            // When cancelText is null, the negative text is left as the base dialog sets it.
            cancelText?.let { setNegativeButtonText(it) }
            // Inside apply, this is the dialog. onConfirm is read from the builder at click time,
            // so it can still change after build().
            setOnPositiveButtonClick { onConfirmClicked(this, this@Builder, it) }
            setOnNegativeButtonClick { onCancelClicked(this, it) }
        }

        /**
         * Each setter returns the builder for chaining.
         */
        fun setInfo(info: String) = apply { this.info = info }

        fun setConfirmText(text: String) = apply { confirmText = text }

        fun setCancelText(text: String) = apply { cancelText = text }

        fun setOnConfirm(onConfirm: () -> Unit) = apply { this.onConfirm = onConfirm }

        fun setTitle(text: String) = apply { title = text }

        fun setShowCloseButton(show: Boolean) = apply { showCloseButton = show }
    }
}
