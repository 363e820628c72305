/*
 * Picks the confirmation dialog layout for a banner popup from two checks: whether it has a
 * non-empty image URL and whether it has a non-empty decline button text.
 */
package dornetec

import bannermodel.BannerPopup
import dialogs.ConfirmationDialog

fun BannerPopup.dialogState() = when {
    imageUrl.isNullOrEmpty() && declineButtonText.isNullOrEmpty() -> ConfirmationDialog.DialogType.TITLE_CLOSE_SINGLE_BUTTON
    imageUrl.isNullOrEmpty() && !declineButtonText.isNullOrEmpty() -> ConfirmationDialog.DialogType.TITLE_CLOSE_TWO_BUTTON
    imageUrl.isNullOrEmpty().not() && declineButtonText.isNullOrEmpty() -> ConfirmationDialog.DialogType.TITLE_CLOSE_ICON_SINGLE_BUTTON
    else -> ConfirmationDialog.DialogType.TITLE_CLOSE_ICON_TWO_BUTTON
}
