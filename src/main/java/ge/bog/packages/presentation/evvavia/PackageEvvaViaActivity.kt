/*
 * Shows the pre-contract agreement screen for activating a package. It reads an EvvaViaInput from
 * the launching intent, builds the view model from it and renders the loaded EvvaVia terms. The
 * activate button is enabled only while the view model reports the form valid, which the agreement
 * checkbox feeds. Submission goes through an SCA observer that passes authentication confirmations
 * back to the view model. A SUCCESS result logs an analytics event and opens the result page,
 * whose answer posts the activation signal and finishes the activities beneath with the same
 * affinity.
 */
package ge.bog.packages.presentation.evvavia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import analytics.AnalyticsHelper
import app.common.LocaleManager
import app.common.LocaleResolver
import app.common.viewModelFactory
import app.evvavia.EvvaViaDetailsView
import app.evvavia.ViewFactory
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setButtonEnabled
import app.ui.ext.openUrlInBrowser
import icons.IconStyle
import ge.bog.packages.presentation.active.ActivePackageActivity
import ge.bog.packages.presentation.checkout.PackageActivatedSignal
import ge.bog.shared.RequestResult
import app.model.operation.OperationResult
import app.model.operation.EvvaVia
import app.packages2.CreatePackageResult
import app.packages2.periodTabTitle
import res.R
import result.ResultPageContract
import result.Input as ResultPageInput
import sca2.ScaListenerManager
import sca2.ScaOperationObserver
import toast.ToastUtils
import util.FormatDelegates
import java.text.DateFormat
import javax.inject.Inject
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class PackageEvvaViaActivity : PackageEvvaViaInjector(), ScaListenerManager by ScaListenerManager.ScaListenerRegistry() {

    @Inject
    lateinit var factory: EvvaViaViewModel.EvvaViaFactory

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var packageActivationEventPoster: PackageActivatedSignal

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Inflated into detailsContainer on first access and attached there, so it is built once and
     * then reused through evvaViaDetails.
     */
    private val binding: EvvaViaDetailsView by lazy {
        ViewFactory.createEvvaViaDetails(layoutInflater, detailsContainer, attachToParent = true)
    }

    /**
     * Returns the lazy binding, so the first read of insetHandler inflates the details view into
     * detailsContainer.
     */
    override val insetHandler: EvvaViaDetailsView
        get() = binding
    override val isEvvaViaVisible: Boolean
        get() = true
    override val titleText: String
        get() = getString(R.string.package_pre_contract_page_title)

    /**
     * A missing extra, or one that is not an EvvaViaInput, throws on first access. That first
     * access happens when the view model is created.
     */
    private val input: EvvaViaInput by lazy {
        intent.getParcelableExtra<Parcelable>(EXTRA_INPUT) as? EvvaViaInput
            ?: throw IllegalArgumentException("input == null")
    }

    /**
     * The factory receives the parsed input, so building the view model also triggers the intent
     * read above.
     */
    private val viewModel: EvvaViaViewModel by viewModels(
        factoryProducer = viewModelFactory { factory.create(input) }
    )

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(ResultPageContract()) { action ->
        onResultAction(action)
    }

    /**
     * Listeners are wired before observers start, so the checkbox and buttons exist before any
     * state or validity update arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        observeViewModel()
    }

    /**
     * A null title falls back to the default info title. listOfNotNull drops detail rows whose
     * value is null. For example, a null package name leaves only the period row.
     */
    private fun createSuccessResult(message: String?, title: String?): ResultPageInput {
        return ResultPageInput(
            getString(R.string.package_activation_success_page_title),
            ResultPageInput.State(
                title ?: getString(R.string.package_activation_success_page_info_title),
                IconStyle.PrimaryStyle(),
                message
            ),
            getString(R.string.common_more),
            listOfNotNull(
                detailOrNull(getString(R.string.package_activation_success_detail_package_type), viewModel.getPackageName()),
                detailOrNull(getString(R.string.package_activation_success_detail_package_period), viewModel.input.packagePeriod.periodTabTitle(this)),
            ),
            ResultPageInput.ButtonType.MAIN_ACTION,
            getString(R.string.common_close)
        )
    }

    // Detail rows without a value are left out of the result page
    private fun detailOrNull(title: String, value: String?): Pair<String, String>? {
        return if (value != null) title to value else null
    }

    /**
     * Adds one checkbox whose link opens the bank conditions URL for the current locale. Its
     * checked state goes to setAgreementChecked, which drives form validity.
     */
    private fun initAgreeCheckBoxes() {
        configureEvvaVia {
            val appString =
                getString(R.string.package_pre_contract_agree_text)
            addCheckbox(
                leadingText = appString,
                clickableText = getString(R.string.rules_link_evvavia),
                onTextClick = { openUrlInBrowser(LocaleResolver.getBankConditionsUrl(localeManager)) },
                onCheckedStateChange = { isChecked -> viewModel.setAgreementChecked(isChecked) },
            )
        }
    }

    private fun setupToolbar() {
        initAgreeCheckBoxes()
        setupButton()
        // The empty-page action button calls reload, which requests the terms again after a failed
        // load.
        emptyPageErrorBinding.actionButton.setOnClickListener(::onCloseClick)
    }

    private fun setupButton() {
        fixedButton.button.apply {
            setButtonText(getString(R.string.package_activate))
            setOnClickListener(::onButtonClick)
        }
    }

    private fun onButtonClick(view: View) {
        viewModel.submitPackage()
    }

    private fun onCloseClick(view: View) {
        viewModel.reload()
    }

    /**
     * Any outcome, including a null action, posts the activation signal because the package is
     * already activated at this point. Only MAIN_ACTION opens ActivePackageActivity before
     * finishAffinity closes the flow.
     */
    private fun onResultAction(action: ResultPageInput.ButtonType?) {
        packageActivationEventPoster.notifyActivated()
        if (action == ResultPageInput.ButtonType.MAIN_ACTION) {
            ActivePackageActivity.start(this)
        }
        finishAffinity()
    }

    private fun observeViewModel() {
        viewModel.getResultLiveData().observe(this, ::handleViewState)
        // The fixed-button hook re-applies isFormValid whenever the observer changes the button
        // state. An authentication success forwards the confirmation and its tag to
        // submitConfirmation.
        viewModel.getCreatePackageLiveData().observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder<CreatePackageResult>(this)
                .withFixedButton(fixedButton) { fixedButton ->
                    fixedButton.setButtonEnabled(viewModel.isFormValid)
                }
                .withAuthenticationSuccess { confirmation, tag ->
                    viewModel.submitConfirmation(confirmation, tag)
                }.withSuccess { operationData, _ ->
                    when (operationData.operationResult?.resultStatus) {
                        // A null or unlisted status falls through to the no-op branch, so nothing
                        // is shown.
                        OperationResult.OperationResultStatus.SUCCESS -> {
                            analyticsHelper.logUiEvent(
                                event = "business_packages",
                                action = "activate_business_package",
                                label = viewModel.getPackageCode(),
                                actionValue = viewModel.getPromotionCode()
                            )
                            resultLauncher.launch(createSuccessResult(
                                operationData.successMessage,
                                operationData.successTitle
                            ))
                        }
                        // Uses the server message when present, otherwise a generic error text.
                        OperationResult.OperationResultStatus.ERROR ->
                            ToastUtils.showToast(this, operationData.operationResult?.message ?: getString(R.string.common_unknown_error_occurred))
                        else -> {
                            /* no op */
                        }
                    }
                }.build()
        )
        // handleBooleanEvent ignores the emitted value and reads viewModel.isFormValid instead.
        viewModel.getFormValidLiveData().observe(this) { isValid ->
            handleBooleanEvent(isValid)
        }
    }

    private fun handleViewState(viewState: RequestResult<*>) {
        when (viewState) {
            is RequestResult.Success -> {
                // The payload is cast to EvvaVia, so a Success carrying any other type throws
                // ClassCastException.
                insetHandler.setEvvaVia(viewState.data as EvvaVia)
                insetHandler.setEvvaViaText((viewState.data as EvvaVia).evvaViaText)
                skeletonLoader.showContent()
            }
            is RequestResult.Error -> {
                // Shows the empty page, whose action button reloads.
                skeletonLoader.showEmptyPage()
            }
            is RequestResult.Loading -> {
                skeletonLoader.showSkeleton()
            }
        }
    }

    private fun handleBooleanEvent(isValid: Boolean?) {
        fixedButton.setButtonEnabled(viewModel.isFormValid)
    }

    companion object {
        private const val EXTRA_INPUT = "packageEvvaVia"

        private val DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("dd.MM.yyyy")

        @JvmStatic
        fun start(context: Context, input: EvvaViaInput) {
            context.startActivity(Intent(context, PackageEvvaViaActivity::class.java)
                .putExtra(EXTRA_INPUT, input))
        }
    }
}
