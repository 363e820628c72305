package ge.bog.loans.presentation.financiallimit

import android.content.Context
import dialogs.ConfirmationDialog
import app.resources.ids.ResourceIdGroupSix

/**
 * Builds a two-button info dialog that cannot be dismissed by back press or an outside tap.
 */
fun createInfoDialog(
    context: Context,
    infoText: String? = null,
    title: String? = null,
    onCancel: () -> Unit
) = ConfirmationDialog().also { dialog ->
    dialog.isCancelable = false
    dialog.setTitle(title)
    // Falls back to the standard financial-limit text when no infoText is given.
    dialog.setMessage(infoText ?: context.getString(ResourceIdGroupSix.ae_loan_financial_limit_dialog_text))
    dialog.setType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
    dialog.setPositiveText(context.getString(ResourceIdGroupSix.ae_loan_financial_limit_dialog_positive_button_title))

    // Only the positive button calls onCancel. The negative button just dismisses the dialog.
    dialog.setPositiveClick { dialog.dismiss(); onCancel() }
    dialog.setNegativeText(context.getString(ResourceIdGroupSix.ae_loan_financial_limit_dialog_negative_button_title))

    dialog.setNegativeClick { dialog.dismiss() }
}
