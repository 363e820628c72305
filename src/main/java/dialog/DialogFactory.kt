/*
 * Builds ConfirmationDialog instances configured with title, message, dialog type and button
 * texts. One variant also accepts an optional tinted icon and a second button, while the simple
 * variant sets a single button.
 */
package dialog

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import dialogs.ConfirmationDialog
import app.tint.ColorSource
import app.tint.ImageSource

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
            setTitle(title)
            setMessage(infoText)
            if (iconResId != null) {
                setIcon(ImageSource.ColorResSource(iconResId))
            }
            // The tint is applied only when an icon was also given, so a tint without an icon is
            // ignored.
            if (iconResId != null && iconTint != null) {
                setIconTint(ColorSource.ResourceColor(iconTint))
            }

            setDialogType(state)

            // The positive text is set in both branches, even when it is null. The negative button
            // text is set only when a second title exists.
            if (button2Title == null) {
                setPositiveButtonText(button1Title)
            } else {
                setPositiveButtonText(button1Title)
                setNegativeButtonText(button2Title)
            }
        }

    fun createSimpleDialog(
        state: ConfirmationDialog.DialogType,
        title: String?,
        infoText: String?,
        buttonTitle: String?
    ): ConfirmationDialog =
        ConfirmationDialog().apply {
            setTitle(title)
            setMessage(infoText)
            setDialogType(state)
            setPositiveButtonText(buttonTitle)
        }
}
