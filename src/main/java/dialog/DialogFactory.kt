package dialog

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import dialogs.ConfirmationDialog

class DialogFactory {
    companion object

    fun createDialog(
        state: ConfirmationDialog.DialogType,
        title: String?,
        infoText: String?,
        @DrawableRes iconResId: Int?,
        @ColorRes iconTint: Int?,
        button1Title: String?,
        button2Title: String?
    ): ConfirmationDialog =
        ConfirmationDialog().apply {
            this.title = title
            this.infoText = infoText
            if (iconResId != null) {
                this.iconResId = iconResId
            }
            // The tint is applied only together with an icon; a tint given without iconResId is
            // ignored.
            if (iconResId != null && iconTint != null) {
                this.iconTint = iconTint
            }

            this.dialogType = state

            // A missing second title switches to the single-button layout, using button1Title as
            // its text.
            if (button2Title == null) {
                this.singleButtonTitle = button1Title
            } else {
                this.button1Title = button1Title
                this.button2Title = button2Title
            }
        }

    /**
     * Always a single-button dialog with no icon or tint set.
     */
    fun createSimpleDialog(
        state: ConfirmationDialog.DialogType,
        title: String?,
        infoText: String?,
        buttonTitle: String?
    ): ConfirmationDialog =
        ConfirmationDialog().apply {
            this.title = title
            this.infoText = infoText
            this.dialogType = state
            this.singleButtonTitle = buttonTitle
        }
}
