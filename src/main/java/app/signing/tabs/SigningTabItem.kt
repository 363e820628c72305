/*
 * Defines the fixed set of signing tab kinds. Each subclass pairs a caller-supplied count with its
 * own icon, title string and target DocumentsTab.
 */
package app.signing.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import documents.sign.DocumentsTab
import signingres.Drawables
import signingres.TabTitleRes

/**
 * SigningPermissionsAdapter shows count as the row badge and hands preferedTab to its click
 * listener.
 */
sealed class SigningTabItem(
    val count: Int,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val preferedTab: DocumentsTab
) {
    class TransferTab(count: Int) : SigningTabItem(count, Drawables.ic_folder_chabi, TabTitleRes.signing_tab_transfers, DocumentsTab.TRANSFER)
    class PaymentTab(count: Int) : SigningTabItem(count, Drawables.ic_payment_signing, TabTitleRes.signing_tab_payments, DocumentsTab.PAYMENT)
    class BulkTransfersTab(count: Int) : SigningTabItem(count, Drawables.ic_folder, TabTitleRes.signing_tab_bulk_transfers, DocumentsTab.BULK_TRANSFERS)
    class ApplicationTab(count: Int) : SigningTabItem(count, Drawables.ic_paper, TabTitleRes.signing_tab_applications, DocumentsTab.APPLICATION)
}
