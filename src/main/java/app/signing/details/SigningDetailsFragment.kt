/*
 * Shows a signing application's details and the actions allowed on it. onViewCreated asks the view
 * model to load the details and observes the resulting state; Loading shows the skeleton, Error
 * shows empty content, and Success fills the field list and sign rows and sets up the buttons. The
 * join button goes to a consent screen, to an activity-result contract for one deposit case, or to
 * the view model's signDocuments; the other button opens the activity's delete confirmation. Both
 * launchers are registered as fields because activity-result registration has to happen before the
 * fragment is created.
 */
package app.signing.details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.banking.input.DocumentKind
import app.signing.ApplicationDetails
import app.signing.ApplicationField
import app.signing.canSign
import app.ui.StringIds
import signing.SigningApplication
import signing.details.SigningDetailsArguments
import signing.details.SigningDetailsChecker
import ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaContract
import ge.bog.shared.ViewResult
import ge.bog.shared.domain.model.LauncherType
import ge.bog.shared.navigation.NavigationLauncher
import ge.bog.signing.presentation.base.BaseSigningActivity
import util.getDateFormat

class SigningDetailsFragment : BaseSigningFragment() {

    /**
     * A null result, such as a cancelled flow, is ignored; otherwise it goes to onSignSuccess.
     */
    private val signLauncher =
        registerForActivityResult(DepositEvvaViaContract()) { signingResult ->
            signingResult?.let(::onSignSuccess)
        }

    /**
     * The result bundle is read for a finishAffinity flag that defaults to false; only a true
     * value closes the hosting activity.
     */
    private val resultLauncher =
        NavigationLauncher.registerForFragment(this, LauncherType.DIGITAL_LOAN_CONSENT) { result: Bundle ->
            if (result.getBoolean("finishAffinity", false)) {
                requireActivity().finish()
            }
        }

    private fun observeDetailsState(state: ViewResult<ApplicationDetails>) {
        when (state) {
            is ViewResult.Success -> {
                getBinding().rootSkeletonLoaderView.showContent()
                val data = state.data
                showDetailItems(data)
                renderSignRows(data.signRows)
                updateActionButtons(data)
            }
            is ViewResult.Error -> getBinding().rootSkeletonLoaderView.showContent()
            is ViewResult.Loading -> getBinding().rootSkeletonLoaderView.showSkeleton()
        }
    }

    /**
     * A new adapter is built on every Success state and replaces the previous one.
     */
    private fun showDetailItems(data: ApplicationDetails) {
        val detailsRecycler = getBinding().recyclerView
        val adapter = DetailsAdapter()
        // A null fields list leaves items null, so no product or date rows are added and the list
        // is cleared by submitting null.
        val items = data.fields?.toMutableList()

        data.productName?.let { productName ->
            if (data.applicationType.isMcrLoan && items != null) {
                // For McrLoan applications the product name row is inserted at index 0, ahead of
                // all other fields.
                items.add(0, ApplicationField(productName, null, getString(StringIds.productNameTitle)))
            }
        }

        // The creation date is appended last, formatted as day, full month name and year, for
        // example 05 March, 2024.
        data.createDate?.let { date ->
            if (items != null) {
                items.add(
                    ApplicationField(
                        getDateFormat("dd MMMM, yyyy").format(date),
                        null,
                        getString(StringIds.createDateTitle)
                    ))
            }
        }

        // Null entries from the source list are dropped here, after the extra rows are added.
        adapter.submitList(items?.filterNotNull())
        detailsRecycler.adapter = adapter
    }

    /**
     * The when branches are tried in order: canActivate false hides the join button whatever the
     * type or signing state.
     */
    private fun updateActionButtons(data: ApplicationDetails) {
        val joinAppButton = getBinding().fixedButtonView
        when {
            !detailsArguments.canActivate -> joinAppButton.visibility = View.GONE
            data.applicationType.isMcrLoan -> {
                // For McrLoan only a director sees the button, but the click listener is set
                // either way.
                joinAppButton.visibility = if (data.isDirector) View.VISIBLE else View.GONE
                joinAppButton.button.setOnClickListener { view -> openConsentScreen(data, view) }
            }
            else -> if (data.canSign()) {
                joinAppButton.button.setOnClickListener { view ->
                    signApplication(data, view)
                }
                joinAppButton.visibility = View.VISIBLE
            } else {
                joinAppButton.visibility = View.GONE
            }
        }
        // A non-null canCancel in the arguments overrides the loaded value; for example null in
        // arguments and true in data shows the button.
        val canCancel: Boolean = detailsArguments.canCancel ?: data.canCancel
        val cancelButton = getBinding().firstButton
        if (canCancel) {
            cancelButton.isEnabled = true
            cancelButton.setOnClickListener { view -> startSigning(view) }
            cancelButton.visibility = View.VISIBLE
        } else {
            cancelButton.visibility = View.GONE
        }
    }

    /**
     * Passes the single document key and its type to the activity, tagged as coming from the
     * details screen.
     */
    private fun startSigning(view: View) {
        (requireActivity() as BaseSigningActivity).showDeleteConfirmation(
            listOf(
                detailsArguments.docKey
            ), BaseSigningActivity.ReturnSource.FROM_DETAILS,
            detailsArguments.documentsType
        )
    }

    /**
     * The consent screen gets the loan type, the application key, and the fields as key/value
     * pairs, with null entries kept as null pairs.
     */
    private fun openConsentScreen(data: ApplicationDetails, view: View) {
        trackSignClick(detailsArguments.appType)
        resultLauncher.launch(
            bundleOf(
                "loanType" to detailsArguments.appType,
                "appKey" to detailsArguments.docKey,
                "detailItems" to data.fields?.map { it?.key to it?.value }
            )
        )
    }

    private fun signApplication(data: ApplicationDetails, view: View) {
        trackSignClick(detailsArguments.appType)
        // For this deposit case signing is handed to the contract launcher, and the return keeps
        // the view model from signing as well.
        if (SigningDetailsChecker.isAppOpenDepositAmm(detailsArguments)) {
            signLauncher.launch(SigningApplication(detailsArguments.docKey, data.signRows))
            return
        }
        // Signing state is reset first, then only the rows that filterActivatedRows keeps are sent
        // for signing as an application.
        viewModel.resetSigning()
        viewModel.signDocuments(
            signRows = filterActivatedRows(data.signRows),
            signableObjectType = DocumentKind.APPLICATION
        )
    }

    /**
     * Both signing paths log the same event, with the application type (possibly null) as label.
     */
    private fun trackSignClick(appType: String?) {
        analyticsHelper.logUiEvent(
            event = "sign_application",
            action = "sign_application_from_application_detailed_page",
            label = appType
        )
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first button starts visible; updateActionButtons may hide it once details arrive.
        getBinding().firstButton.visibility = View.VISIBLE
        getBinding().linearLayout.visibility = View.GONE

        // Loading starts before the observer is attached. Loading, success and error arrive
        // through getDetails.
        viewModel.loadDetails(detailsArguments.docKey)
        viewModel.getDetails().observe(viewLifecycleOwner, ::observeDetailsState)
    }

    companion object Factory {
        /**
         * Arguments are stored under "signing_details_arg" in the fragment's bundle, which the
         * system keeps when it recreates the fragment.
         */
        fun newInstance(args: SigningDetailsArguments.SigningDetailDocsArguments): SigningDetailsFragment {
            val fragment = SigningDetailsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("signing_details_arg", args)
            }
            return fragment
        }
    }
}
