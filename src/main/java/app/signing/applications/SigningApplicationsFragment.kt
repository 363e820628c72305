/*
 * Lists application documents awaiting signature and handles their bulk signing, deletion and
 * analytics through the shared signing base classes, with selection state kept in the
 * SignDocumentsAdapter. Selected items whose canShowEvvaVia is true are held back from signing: if
 * all of them are, an informational dialog appears; if only some are, a dialog shows the split and
 * signs the rest on approval. After signing completes, one analytics event is logged per distinct
 * app type.
 */
package app.signing.applications

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.banking.input.DocumentKind
import app.filter.FilterArgs
import app.tint.ColorSource
import app.tint.ImageSource
import app.ui.ext.appendSpace
import dialogs.ConfirmationDialog
import documents.sign.DocumentCategory
import documents.sign.SignDocumentsAdapter
import ge.bog.signing.presentation.application.SigningApplicationsViewModel
import ge.bog.signing.presentation.base.BaseSigningActivity
import ge.bog.signing.presentation.base.BaseSigningFragment
import res.DividerRes
import res.StringIds
import res.ViewRes
import screens.DocumentsListScreen
import signing.SignRow
import signing.TransferType

class SigningApplicationsFragment : BaseSigningFragment(), DocumentsListScreen {

    /**
     * Built lazily on first access, not when the fragment is constructed.
     */
    override val signingListViewModel by lazy {
        SignDocumentsAdapter(DocumentCategory.APPLICATIONS, analyticsHelper)
    }
    override val signerViewModel by viewModels<SigningApplicationsViewModel>()
    override val screenName: String = "M4B_SIGNING_DOCS_APPLICATIONS"
    override val isSignable: Boolean
        get() = super.isSignable

    /**
     * Hands the adapter's current selection to the host activity's delete confirmation; the cast
     * throws if the host is not a BaseSigningActivity.
     */
    override fun deleteDocuments(docKeys: List<Long>, source: BaseSigningActivity.ReturnSource) {
        (requireActivity() as BaseSigningActivity).showDeleteConfirmation(
            signingListViewModel.getSelectedDocumentKeys(),
            BaseSigningActivity.ReturnSource.FROM_LIST,
            DocumentCategory.APPLICATIONS
        )
    }

    override fun performSign() {
        scaLauncher.launch(FilterArgs(DocumentCategory.APPLICATIONS, filter))
    }

    override fun onSigningCompleted() {
        val appTypes = signingListViewModel.getAppTypes()

        // Counts occurrences of each app type; for example, [A, B, A] gives {A=2, B=1}, so two
        // events are logged, with counts 2 and 1.
        val eventsGrouped = appTypes.groupingBy {
            it
        }.eachCount()

        eventsGrouped.forEach { entry ->
            analyticsHelper.logUiEvent(
                event = "sign_application",
                action = "bulk_sign_applications_from_application_list_page",
                label = entry.key,
                count = entry.value
            )
        }
    }

    override fun signDocuments(signRows: List<SignRow>, docTypes: List<TransferType>) {
        // Applications that can show a pre-contract are left out of bulk signing
        val totalSelectedCount = signingListViewModel.countSelected()
        // Example: 5 selected, 2 of them with canShowEvvaVia true, gives 3; a null canShowEvvaVia
        // counts as signable.
        val nonEvvaViaSelectedCount =
            totalSelectedCount - signingListViewModel.countSelected { item -> item.canShowEvvaVia == true }

        when {
            // This branch is also taken when nothing is selected (0 == 0), so only the
            // informational dialog appears and nothing is signed.
            nonEvvaViaSelectedCount == 0 -> showSingleButtonDialog()
            nonEvvaViaSelectedCount != totalSelectedCount -> {
                // Only some items are signable, so signing waits until the user confirms the split
                // shown in the dialog.
                showPartialSignDialog(totalSelectedCount, nonEvvaViaSelectedCount) {
                    // Removes the held-back rows by equality; subtract returns a set, so duplicate
                    // rows collapse and first-seen order is kept.
                    val signableRows = signRows.subtract(
                        signingListViewModel.getSignRows { documentItem -> documentItem.canShowEvvaVia == true }
                            .toSet()
                    ).toList()
                    signerViewModel.signDocuments(signableRows, DocumentKind.APPLICATION)
                }
            }

            else -> {
                // No selected item can show the pre-contract, so every row is signed as it is.
                signerViewModel.signDocuments(signRows, DocumentKind.APPLICATION)
            }
        }
    }

    private fun showSingleButtonDialog() {
        // The dialog is not cancelable, so only its button dismisses it, and no signing starts
        // from here.
        ConfirmationDialog().apply {
            isCancelable = false
            setDialogType(ConfirmationDialog.DialogType.ONLY_ICON_SINGLE_BUTTON)
            setIcon(ImageSource.ColorResSource(DividerRes.dialog_icon))
            setIconTint(ColorSource.ResourceColor(ViewRes.accent_color))
            setTitle(this@SigningApplicationsFragment.getString(StringIds.no_signable_applications_title))
            setMessage(this@SigningApplicationsFragment.getString(StringIds.no_signable_applications_message))
            setOnPositiveButtonClick {
                this.dismiss()
            }

        }.show(childFragmentManager, null)
    }

    private fun showPartialSignDialog(
        applicationsCount: Int,
        signableApplicationsCount: Int,
        onSignClickListener: () -> Unit
    ) {
        ConfirmationDialog().apply {
            isCancelable = false
            val title = SpannableStringBuilder().apply {

                append(this@SigningApplicationsFragment.getString(StringIds.partial_sign_title))
                appendSpace()

                // Appends the signable/total fraction, for example (3/5), in the accent colour;
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from stretching over text added later.
                append(
                    "($signableApplicationsCount/$applicationsCount)",
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@SigningApplicationsFragment.requireContext(),
                            ViewRes.accent_color
                        )
                    ),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }
            setTitle(SpannedString(title))
            setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
            setPositiveButtonText(this@SigningApplicationsFragment.getString(StringIds.partial_sign_positive))
            setNegativeButtonText(this@SigningApplicationsFragment.getString(StringIds.partial_sign_negative))
            // The format arguments are the held-back count and then the signable count, for
            // example 2 and 3 when 3 of 5 can be signed.
            setMessage(this@SigningApplicationsFragment.getString(
                StringIds.partial_sign_message,
                (applicationsCount - signableApplicationsCount).toString(),
                signableApplicationsCount.toString()
            ))
            setOnNegativeButtonClick { this.dismiss() }
            // Dismisses the dialog first, then runs the signing callback passed in by
            // signDocuments.
            setOnPositiveButtonClick {
                this.dismiss()
                onSignClickListener()
            }
        }.show(childFragmentManager, null)
    }

    companion object {
        @JvmStatic
        fun newInstance(hasSignPermission: Boolean): SigningApplicationsFragment =
            SigningApplicationsFragment().apply {
                // The flag is stored in the arguments bundle, which Android restores when the
                // fragment is recreated.
                arguments = bundleOf(
                    "has_sign_permission" to hasSignPermission
                )
            }
    }
}
