/*
 * In onCreate it reads the parcelled document arguments and hands the signing details built from
 * them to the view model. In onViewCreated it ties the view model's signing LiveData to a
 * SigningObserver bound to the fixed button. A successful sign logs analytics by document
 * category, queues an event on ZalbetiaHelper, and finishes the activity with RESULT_OK and a
 * SigningData extra. renderSignRows and filterActivatedRows work as a pair: one adds a chip per
 * row, the other maps selected chip indexes back to rows. Every SCA listener call is passed on to
 * one ScaListenerRegistry.
 */
package app.signing3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.zalbetia.ZalbetiaHelper
import app.signing.ui.SigningObserver
import app.ui.binding.ListDetailsBinding
import analytics.AnalyticsHelper
import analytics.AnalyticsType
import chips.ChipType
import documents.sign.DocumentCategory
import documents.sign.SigningDocumentRules
import fixedbutton.FixedButtonType
import ge.bog.designsystem.components.chips.Chip
import ge.bog.signing.presentation.details.base.SigningDetailsViewModel
import javax.inject.Inject
import res.StringIds
import sca2.ScaConfirmationListener
import sca2.ScaListenerManager
import signing.ConfirmationModel
import signing.SignRow
import signing.SigningResult
import signing.details.SigningDetailsArguments

/**
 * Shows the signing details and returns the signing result to the calling activity.
 */
open class SigningDetailsFragment : Fragment(), ScaListenerManager {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that span.
     */
    private var binding: ListDetailsBinding? = null

    protected fun getBinding(): ListDetailsBinding {
        return binding!!
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    private val dialogDelegate = ScaListenerManager.ScaListenerRegistry()

    protected val viewModel: SigningDetailsViewModel by viewModels()

    /**
     * Read once on first use, which is onCreate; a missing "signing_details_arg" entry throws
     * IllegalArgumentException.
     */
    protected val detailsArguments: SigningDetailsArguments.SigningDetailDocsArguments by lazy {
        arguments?.getParcelable<SigningDetailsArguments.SigningDetailDocsArguments>("signing_details_arg")
            ?: throw IllegalArgumentException("SigningDetailsArguments not found")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setSigningDetails(SigningDocumentRules.buildSigningDetails(detailsArguments))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = ListDetailsBinding.inflate(inflater, container, false)
        return getBinding().root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()


        binding.fixedButtonView.getButton().setButtonText(getString(StringIds.signButtonText))
        // The second and fourth buttons start disabled.
        binding.fourthButton.isEnabled = false
        binding.secondButton.isEnabled = false

        // The observer follows viewLifecycleOwner, so it stops with the view; on success only the
        // result is used and the second callback value is ignored.
        viewModel.getSigningLiveData()
            .observe(
                viewLifecycleOwner, SigningObserver.SigningObserverBuilder(this, viewModel)
                    .setTag("signingDocument")
                    .bindFixedButton(getBinding().fixedButtonView)
                    .setSessionIdProvider(viewModel::sessionId)
                    .setOnSuccess { result, _ ->
                        onSignSuccess(result)
                    }
                    .build()
            )

    }


    /**
     * With two or more rows, one select chip per row is added in list order, titled by the level
     * description, which may be null. With one row or none, no chips are added and the fixed
     * button becomes EMPTY_BUTTON.
     */
    protected fun renderSignRows(signRows: List<SignRow>) {
        if (signRows.size > 1) {
            for (row in signRows) {
                val chipGroup = getBinding().fixedButtonView.getChipGroup()
                val context = requireContext()
                val chip = Chip(context)
                chip.setChipTitle(row.signLevelObject?.levelDescription)
                chip.isEnabled = true
                chip.setChipType(ChipType.SELECT_CHIP)
                chipGroup.addChip(chip)
            }
        } else {
            getBinding().fixedButtonView.setFixedButtonType(FixedButtonType.EMPTY_BUTTON)
        }
    }

    /**
     * One row is returned as is, since no chips exist then. Otherwise it keeps the rows whose
     * positions match activated chip indexes, relying on renderSignRows having added chips in row
     * order; e.g. rows [A, B, C] with chips 0 and 2 activated give [A, C].
     */
    protected fun filterActivatedRows(signRows: List<SignRow>): List<SignRow> {
        if (signRows.size == 1) return signRows
        val activatedChipsIndex = getBinding().fixedButtonView.getChipGroup().getActivatedChipsIndex()

        return ArrayList<SignRow>().apply {
            signRows.forEachIndexed { index, signRow ->
                if (index in activatedChipsIndex) {
                    add(signRow)
                }
            }
        }
    }


    protected fun onSignSuccess(
        result: SigningResult,
    ) {
        // This event is logged for every document category.
        analyticsHelper.logUiEvent(AnalyticsType.FACEBOOK, "sign_details_ document")

        // APPLICATIONS logs only when appType is non-null. Any other category logs "transfer" for
        // TRANSFER_DOCUMENTS and "payment" for the rest.
        when (detailsArguments.documentsType) {
            DocumentCategory.APPLICATIONS -> {
                detailsArguments.appType?.let {
                    analyticsHelper.logUiEvent(
                        event = "sign_application",
                        action = "sign_application_from_application_detailed_page",
                        label = it
                    )
                }
            }

            else -> {
                val logType = when (detailsArguments.documentsType) {
                    DocumentCategory.TRANSFER_DOCUMENTS -> {
                        "transfer"
                    }

                    else ->{
                        "payment"
                    }
                }
                analyticsHelper.logUiEvent(
                    event = "documents_sign",
                    action = "sign_details_ document",
                    label = logType
                )
            }
        }

        zalbetiaHelper.sendEventOnNextIntercept("m4b_signdocument_completed")

        // The result is set before finish so the caller gets RESULT_OK with SigningData(true, ...)
        // under "details_signing_success_intent_arg".
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra(
                "details_signing_success_intent_arg",
                SigningData(true, result.scaSettingsDialogInfo)
            )
        )
        requireActivity().finish()
    }

    /**
     * This and the SCA callbacks below hand their arguments, tag included, unchanged to the
     * registry.
     */
    override fun onLoading(isLoading: Boolean) {
        dialogDelegate.onLoading(isLoading)
    }

    override fun addListener(listener: ScaConfirmationListener, tag: String?) {
        dialogDelegate.addListener(listener, tag)
    }

    override fun runOperation(
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
        token: Any?,
        tag: String?,
    ) {
        dialogDelegate.runOperation(operationId, operationReference, scaAuthCode, token, tag)
    }

    override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) {
        dialogDelegate.onConfirmation(confirmation, tag)
    }

    override fun onMessage(message: String, tag: String?) {
        dialogDelegate.onMessage(message, tag)
    }

}
