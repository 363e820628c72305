/*
 * Payment-documents tab of a signing screen. It supplies a payment-category adapter and a
 * SigningPaymentsViewModel to the DocumentsListScreen contract and routes delete, sign and
 * completion events. Deletion goes through the host BaseSigningActivity's confirmation.
 * performSign launches scaLauncher with the payment category and current filter, and finished
 * signing asks the debts store to request debts.
 */
package signing.payments.documents

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.banking.input.DocumentKind
import app.filter.FilterArgs
import app.templates.delete.TemplateDebtsStore
import documents.sign.DocumentCategory
import documents.sign.SignDocumentsAdapter
import ge.bog.signing.presentation.base.BaseSigningActivity
import ge.bog.signing.presentation.base.BaseSigningActivity.ReturnSource
import ge.bog.signing.presentation.payments.Hilt_PaymentDocumentsFragment
import ge.bog.signing.presentation.payments.SigningPaymentsViewModel
import screens.DocumentsListScreen
import signing.SignRow
import signing.TransferType

class PaymentDocumentsFragment : Hilt_PaymentDocumentsFragment(), DocumentsListScreen {

    private val viewModel: SigningPaymentsViewModel by viewModels()
    private val paymentDocuments by lazy { SignDocumentsAdapter(DocumentCategory.PAYMENT_DOCUMENTS, analyticsHelper) }

    /**
     * Must be assigned before onSigningCompleted runs, or the lateinit access throws.
     */
    lateinit var templatesWithDebtsEventPoster: TemplateDebtsStore

    override val signingListViewModel: SignDocumentsAdapter
        get() = paymentDocuments

    override val signerViewModel: SigningPaymentsViewModel
        get() = viewModel

    override val screenName: String
        get() = "M4B_SIGNING_DOCS_PAYMENTS"

    /**
     * Asks the host activity, which must be a BaseSigningActivity, to confirm deleting the
     * adapter's current selection, tagged FROM_LIST.
     */
    override fun deleteDocuments(docKeys: List<Long>, source: ReturnSource) {
        (requireActivity() as BaseSigningActivity).showDeleteConfirmation(
            signingListViewModel
                .getSelectedDocumentKeys(), ReturnSource.FROM_LIST, DocumentCategory.PAYMENT_DOCUMENTS
        )
    }

    override fun performSign() {
        scaLauncher.launch(FilterArgs(DocumentCategory.PAYMENT_DOCUMENTS, filter))
    }

    override fun onSigningCompleted() {
        templatesWithDebtsEventPoster.requestDebts()
    }

    override fun signDocuments(signRows: List<SignRow>, docTypes: List<TransferType>) {
        signerViewModel.signDocuments(signRows, DocumentKind.DOCUMENT)
    }

    companion object {

        @JvmStatic
        fun newInstance(hasSignPermission: Boolean) = PaymentDocumentsFragment().apply {
            setArguments(bundleOf("has_sign_permission" to hasSignPermission))
        }
    }
}
