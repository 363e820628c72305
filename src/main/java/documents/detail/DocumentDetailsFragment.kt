/*
 * Shows one signing document and its actions. onViewCreated asks the view model to load the
 * document by the key in detailsArguments, then observes the result and switches the skeleton
 * loader between skeleton and content. On success, the document becomes a list of DrawableColumn
 * items for DrawableColumnAdapter: details, history and, for transfer documents, status changes.
 * The action buttons are then bound to that same document. A second observer on downloadAndSharer
 * starts any Intent that sharing produces.
 */
package documents.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.banking.input.DocumentKind
import app.signing.SigningDocument
import app.signing.SigningDocument.DocumentColumn
import app.signing.SigningDocument.DocumentField
import app.signing.SigningDocument.DocumentHistory
import app.signing.SigningDocument.DocumentStatusChange
import app.templates.create.CreateTemplateArgument
import app.templates.create.CreateTemplateFragment
import documents.sign.DocumentCategory
import resources.DividerRes
import resources.StringIds
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.valueOr
import ge.bog.signing.presentation.base.BaseSigningActivity
import java.util.Date
import javax.inject.Inject
import sca2.ScaConfirmationListener
import signing.details.SigningDetailsArguments
import util.FormatDelegates

class DocumentDetailsFragment : InjectableFragment(), ScaConfirmationListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // firstButton is hidden here, and nothing else in this class makes it visible again.
        getBinding().firstButton.isVisible = false

        with(viewModel) {
            loadSigningDocument(detailsArguments.docKey)

            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
            // renderState never touches a dead binding.
            getSigningDocumentLiveData().observe(viewLifecycleOwner) { renderState(it) }
        }
        with(downloadAndSharer) {
            // Each result from the sharer goes to handleResult, which launches an activity only
            // for a non-null Intent.
            observe(this@DocumentDetailsFragment) { handleResult(it) }
        }
    }

    /**
     * Loading shows the skeleton. Error only reveals the content area, with no message, so views
     * bound by an earlier success stay as they were.
     */
    private inline fun renderState(value: ViewResult<SigningDocument>) {
        when (value) {
            is ViewResult.Success -> with(getBinding()) {
                rootSkeletonLoaderView.showContent()

                val doc = value.data

                showDocument(doc)
                renderSignRows(doc.signRows)
                // bindDocument runs on every success, so button listeners are replaced with ones
                // that capture the latest document.
                bindDocument(doc)
            }
            is ViewResult.Loading -> getBinding().rootSkeletonLoaderView.showSkeleton()
            is ViewResult.Error -> getBinding().rootSkeletonLoaderView.showContent()
        }
    }

    /**
     * valueOr(null) yields either the Intent or null; startActivity is reached only when an Intent
     * is present.
     */
    private inline fun handleResult(value: ViewResult<Intent?>) = value.valueOr(null)?.let {
        startActivity(it)
    }

    /**
     * Columns keep a fixed order: one per documentDetails entry, then history, then status changes
     * for TRANSFER_DOCUMENTS only. Empty columns are dropped before submitting, so a transfer
     * document with no status changes shows only details and history.
     */
    private fun showDocument(document: SigningDocument) {
        val drawables = buildList<DrawableColumn> {
            addAll(document.documentDetails.map(DrawableColumn::SingleDrawableColumn))
            add(buildHistoryColumn(document.documentHistory))

            if (detailsArguments.documentsType == DocumentCategory.TRANSFER_DOCUMENTS) {
                add(buildStatusColumn(document.statusChanges))
            }
        }

        val recycler = getBinding().recyclerView
        // A new adapter is built on each successful render. Its onDataChanged scrolls the nested
        // scroll view to a y equal to the root view height, moving it toward the bottom when an
        // accordion toggles.
        val adapter = DrawableColumnAdapter().apply {
            onDataChanged = {
                getBinding().nestedScrollView.smoothScrollTo(0, recycler.rootView.height)
            }
        }

        adapter.submitList(drawables.filterNot(DrawableColumn::isEmpty))
        recycler.adapter = adapter

        // requireNotNull throws IllegalStateException if the divider drawable cannot be resolved.
        val divider = requireNotNull(ContextCompat.getDrawable(recycler.context, DividerRes.listDivider))
        // The guard stops repeated renders from stacking another divider decoration on the same
        // RecyclerView.
        if (recycler.itemDecorationCount == 0) {
            recycler.addItemDecoration(
                LinearDividerItemDecoration(
                    divider, true, false
                )
            )
        }
    }

    /**
     * Each change becomes a column titled with its 1-based index (the first change gets argument
     * 1), holding date, signer and level. A null signDate leaves a null value, which
     * DrawableColumn.addFilteredFields later drops.
     */
    private fun buildStatusColumn(statusChanges: List<DocumentStatusChange>): DrawableColumn {
        val columns = statusChanges.mapIndexed { i, change ->
            DocumentColumn(
                title = getString(StringIds.statusChangeTitle, i + 1), fields = listOf(
                    DocumentField(
                        fieldTitle = getString(StringIds.statusChangeDate),
                        fieldValue = change.signDate?.formatStatusDate()
                    ), DocumentField(
                        fieldTitle = getString(StringIds.statusChangeSignedBy), fieldValue = change.signedByUser
                    ), DocumentField(
                        fieldTitle = getString(StringIds.statusChangeLevel), fieldValue = change.levelDescription
                    )
                )
            )
        }
        return DrawableColumn.NestedDrawableColumn(
            columns = columns, mainTitle = getString(StringIds.statusChangesTitle)
        )
    }

    /**
     * This column always has three fields, so it is never removed as empty. A null creationDate
     * gives a null value that is filtered out at bind time.
     */
    private fun buildHistoryColumn(history: DocumentHistory): DrawableColumn {
        return DrawableColumn.SingleDrawableColumn(
            DocumentColumn(
                title = getString(StringIds.historyTitle), fields = listOf(
                    DocumentField(getString(StringIds.historyStatus), history.status),
                    DocumentField(getString(StringIds.historyUser), history.user),
                    DocumentField(getString(StringIds.historyCreationDate), history.creationDate?.formatHistoryDate())
                )
            )
        )
    }

    /**
     * Both formatters live in the companion object, so every fragment instance shares them.
     */
    private inline fun Date.formatStatusDate(): String = STATUS_DATE_FORMATTER.format(this)

    private inline fun Date.formatHistoryDate(): String = HISTORY_DATE_FORMATTER.format(this)

    private fun bindDocument(document: SigningDocument) = with(getBinding()) {
        fixedButtonView.button.setOnClickListener { performDocumentAction(document, it) }

        fourthButton.apply {
            // This button is enabled by viewModel.canSign, but its click shares the print URL.
            isEnabled = viewModel.canSign(document)
            setOnClickListener { shareDocumentNumber(document, it) }
        }
        thirdButton.apply {
            // The button starts disabled and is enabled only when the document has a docKey.
            // Without one, no click listener is set here.
            isEnabled = false

            document.docKey?.let { key ->
                isEnabled = true
                setOnClickListener { showRelatedDocument(key, it) }
            }
        }
        secondButton.apply {
            // canSign is nullable; comparing with true treats null as not permitted.
            isEnabled = document.permissions.canSign == true
            setOnClickListener { signDocument(it) }
        }
    }

    private fun shareDocumentNumber(document: SigningDocument, view: View?) {
        // Does nothing when printUrl is null.
        document.printUrl?.let {
            downloadAndSharer.share(it, getString(StringIds.documentShareTitle))
        }
    }

    /**
     * Opens CreateTemplateFragment as a dialog on the parent fragment manager, using the docType
     * mapped from detailsArguments. A type that does not map is passed as null.
     */
    private fun showRelatedDocument(key: Long, view: View?) {
        val fragment = CreateTemplateFragment.newInstance(
            CreateTemplateArgument.FromDocument(
                transactionType = mapDocType(detailsArguments.docType),
                docKey = key
            )
        )
        fragment.show(parentFragmentManager, null)
    }

    /**
     * The host activity is cast directly, so this throws ClassCastException if the host is not a
     * BaseSigningActivity. Only the single docKey from the arguments is passed on.
     */
    private fun signDocument(view: View?) = (requireActivity() as BaseSigningActivity).showDeleteConfirmation(
        docKeys = listOf(detailsArguments.docKey),
        source = BaseSigningActivity.ReturnSource.FROM_DETAILS,
        dockType = detailsArguments.documentsType
    )

    /**
     * Maps the seven signing transfer types one to one onto the payment TransferType. Null and any
     * other value map to null.
     */
    private fun mapDocType(docType: signing.TransferType?): app.payment.TransferType? {
        return when (docType) {
            signing.TransferType.BETWEEN_MY_ACCOUNTS -> app.payment.TransferType.BETWEEN_MY_ACCOUNTS
            signing.TransferType.WITHIN_GEORGIA -> app.payment.TransferType.WITHIN_GEORGIA
            signing.TransferType.CONVERSION -> app.payment.TransferType.CONVERSION
            signing.TransferType.WITHIN_BANK -> app.payment.TransferType.WITHIN_BANK
            signing.TransferType.TREASURY -> app.payment.TransferType.TREASURY
            signing.TransferType.FOREIGN -> app.payment.TransferType.FOREIGN
            signing.TransferType.PAYMENT -> app.payment.TransferType.PAYMENT
            else -> null
        }
    }

    private fun performDocumentAction(document: SigningDocument, view: View?) {
        // Signing state is reset before each new request. Only rows that pass filterActivatedRows
        // are sent, and a null docType gives an empty documentTypes list.
        viewModel.resetSigning()
        viewModel.signDocuments(
            signRows = filterActivatedRows(document.signRows),
            signableObjectType = DocumentKind.DOCUMENT,
            documentTypes = listOfNotNull(detailsArguments.docType)
        )
    }

    /**
     * Must be injected before onViewCreated, which observes it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var downloadAndSharer: DownloadAndSharer

    companion object Factory {
        private val STATUS_DATE_FORMATTER by FormatDelegates.dateFormat("dd MMMM, yyyy")
        private val HISTORY_DATE_FORMATTER by FormatDelegates.dateFormat("dd.MM.yyyy HH:mm:ss")

        /**
         * The args are parceled into the fragment arguments under "signing_details_arg", so they
         * survive fragment recreation.
         */
        fun newInstance(args: SigningDetailsArguments.SigningDetailDocsArguments) = DocumentDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable("signing_details_arg", args) }
        }
    }
}
