/*
 * Shows the transfer-documents signing list and connects its sign and delete actions to
 * transfer-specific handlers. The base fragment gets a lazily built SignDocumentsAdapter as its
 * list model and a fragment-scoped SigningTransfersViewModel as its signer. Signing launches
 * scaLauncher with transfer filter arguments. Deletion needs the host activity to be a
 * BaseSigningActivity.
 */
package app.signing.documents

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.banking.input.DocumentKind
import app.filter.FilterArgs
import documents.sign.DocumentCategory
import documents.sign.SignDocumentsAdapter
import ge.bog.signing.presentation.base.BaseSigningActivity
import ge.bog.signing.presentation.base.BaseSigningFragment
import ge.bog.signing.presentation.transfers.SigningTransfersViewModel
import screens.DocumentsListScreen
import signing.SignRow
import signing.TransferType

class SigningDocsTransfersFragment : BaseSigningFragment(),
    DocumentsListScreen {

    companion object {
        @JvmStatic
        fun newInstance(hasSignPermission: Boolean): SigningDocsTransfersFragment {
            return SigningDocsTransfersFragment().apply {
                arguments = bundleOf(
                    "has_sign_permission" to hasSignPermission
                )
            }
        }
    }

    /**
     * This is also the instance that signerViewModel returns to the base class.
     */
    private val signingViewModel by viewModels<SigningTransfersViewModel>()

    override val screenName: String
        get() = "M4B_SIGNING_DOCS_TRANSFERS"

    override val signerViewModel: SigningTransfersViewModel
        get() = signingViewModel

    private val documentsRequest: SignDocumentsAdapter by lazy {
        SignDocumentsAdapter(DocumentCategory.TRANSFER_DOCUMENTS, analyticsHelper)
    }

    /**
     * Passes the transfer category and the current filter as launch arguments.
     */
    override fun performSign() {
        scaLauncher.launch(
            FilterArgs(docType = DocumentCategory.TRANSFER_DOCUMENTS, savedFilterParams = filter)
        )
    }

    /**
     * Forwards the rows and transfer types, always marking them as DOCUMENT kind.
     */
    override fun signDocuments(signRows: List<SignRow>, docTypes: List<TransferType>) =
        signerViewModel.signDocuments(
            signRows = signRows,
            signableObjectType = DocumentKind.DOCUMENT,
            documentTypes = docTypes
        )

    // Uses the adapter's current selection rather than the passed keys.
    override fun deleteDocuments(docKeys: List<Long>, source: BaseSigningActivity.ReturnSource) =
        (requireActivity() as BaseSigningActivity).showDeleteConfirmation(
            signingListViewModel.getSelectedDocumentKeys(),
            BaseSigningActivity.ReturnSource.FROM_LIST,
            DocumentCategory.TRANSFER_DOCUMENTS
        )

    /**
     * Returns the same lazily created adapter on every read; deletion takes its selected keys from
     * it.
     */
    override val signingListViewModel: SignDocumentsAdapter
        get() = documentsRequest

}
