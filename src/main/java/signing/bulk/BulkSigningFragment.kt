/*
 * Shows bulk-file documents for signing by plugging a bulk-category adapter and a fragment-scoped
 * SigningBulksViewModel into the shared BaseSigningFragment flow. performSign launches the SCA
 * launcher with the bulk category and current filter, and signDocuments hands rows to the view
 * model as BULK_FILE. Opening details goes through an activity-result contract whose result
 * returns to handleSignResult, while deletion is passed to the hosting BaseSigningActivity for
 * confirmation.
 */
package signing.bulk

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.banking.input.DocumentKind
import app.filter.FilterArgs
import documents.sign.DocumentCategory
import documents.sign.SignDocumentsAdapter
import ge.bog.signing.presentation.base.BaseSigningActivity
import ge.bog.signing.presentation.base.BaseSigningActivity.ReturnSource
import ge.bog.signing.presentation.base.BaseSigningFragment
import ge.bog.signing.presentation.bulk.SigningBulksViewModel
import ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsContract
import sca.ScaActionListener
import signing.SignRow
import signing.TransferType
import signing.details.SigningDetailsArguments

class BulkSigningFragment : BaseSigningFragment(), ScaActionListener {

    /**
     * Stores the list adapter.
     */
    private val slaveListAdapter by lazy {
        // Built on first access, so analyticsHelper is only read then; the category is always
        // BULK_DOCUMENTS.
        SignDocumentsAdapter(
            DocumentCategory.BULK_DOCUMENTS,
            analyticsHelper
        )
    }

    /**
     * Registers a call back for the signing details result.
     */
    private val signingLauncher: ActivityResultLauncher<SigningDetailsArguments> =
        registerForActivityResult(SigningBulkDocumentsContract()) { handleSignResult(it) }

    /**
     * Overridden method for deleting documents.
     */
    override fun deleteDocuments(docKeys: List<Long>, source: ReturnSource) {
        (requireActivity() as BaseSigningActivity).showDeleteConfirmation(
            docKeys,
            source,
            DocumentCategory.BULK_DOCUMENTS
        )
    }

    override fun performSign() {
        // Passes the bulk category together with the filter value current at call time.
        scaLauncher.launch(FilterArgs(DocumentCategory.BULK_DOCUMENTS, filter))
    }

    //overridden methods

    override val signingListViewModel: SignDocumentsAdapter
        get() = slaveListAdapter

    override fun signDocuments(signRows: List<SignRow>, docTypes: List<TransferType>) {
        // docTypes is not used; every row is signed with the fixed BULK_FILE kind.
        signerViewModel.signDocuments(signRows, DocumentKind.BULK_FILE)
    }

    /**
     * Fragment scoped signer view model.
     */
    private val bulksViewModel by viewModels<SigningBulksViewModel>()

    /**
     * Backed by the viewModels delegate, so the instance is scoped to this fragment rather than
     * the activity.
     */
    override val signerViewModel: SigningBulksViewModel
        get() = bulksViewModel

    /**
     * Method overridden for opening signing details.
     */
    override fun onSigningDetails(signingDetails: SigningDetailsArguments) {
        // The contract's result arrives in handleSignResult through the callback registered when
        // the field was initialised, which is during construction.
        signingLauncher.launch(signingDetails)
    }

    companion object Factory {

        /**
         * Creates instance of this fragment.
         */
        @JvmStatic
        fun newInstance(hasSignPermission: Boolean): BulkSigningFragment {
            return BulkSigningFragment().apply {
                // The arguments bundle holds only the permission flag, under the key
                // has_sign_permission.
                arguments = bundleOf(
                    "has_sign_permission" to hasSignPermission
                )
            }
        }
    }

    /**
     * This fragment has no title.
     */
    override val title: String?
        get() = null
}
