package ge.bog.loans.presentation.financiallimit

import android.content.Context
import dialogs.ConfirmationDialog
import app.resources.ids.ResourceIdGroupSix

object FinancialLimitDialogs {

    /**
     * Builds a two-button info dialog that cannot be dismissed by back press or an outside tap.
     */
    fun infoDialog(
        context: Context,
        subtitle: String? = null,
        title: String? = null,
        onConfirm: () -> Unit
    ) = ConfirmationDialog().also { dialog ->
        dialog.isCancelable = false
        dialog.setTitle(title)
        // Falls back to the standard financial-limit text when no subtitle is given.
        dialog.setMessage(subtitle ?: context.getString(ResourceIdGroupSix.ae_loan_financial_limit_dialog_text))
        dialog.setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
        dialog.setPositiveButtonText(context.getString(ResourceIdGroupSix.ae_loan_financial_limit_dialog_positive_button_title))

        // Only the positive button calls onConfirm. The negative button just dismisses the dialog.
        dialog.setOnPositiveButtonClick { dialog.dismiss(); onConfirm() }
        dialog.setNegativeButtonText(context.getString(ResourceIdGroupSix.ae_loan_financial_limit_dialog_negative_button_title))

        dialog.setOnNegativeButtonClick { dialog.dismiss() }
    }

    /**
     * The info dialog with the standard financial-limit text and no title.
     */
    fun createInfoDialogWithDefaults(context: Context, onLeaveLoanApplication: () -> Unit) =
        infoDialog(context = context, onConfirm = onLeaveLoanApplication)
}
