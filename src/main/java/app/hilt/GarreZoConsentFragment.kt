/*
 * Shows a loan consent page and takes the user through signing it. A view model keyed by a long
 * argument supplies the consent text, the checkboxes and whether the fixed button is enabled.
 * Pressing the button starts a registration that goes through SCA confirmation and then a loan
 * status refresh. Each outcome opens a result or success screen, or shows a toast. closeFlow
 * cancels the form host and tells the view model to dismiss the loan flow. The companion create
 * method builds the arguments that the lazy properties and the view model factory read back.
 */
package app.hilt

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import analytics.AnalyticsHelper
import app.common.FormConfig
import app.common.FormHost
import app.common.viewModelFactory
import toast.ToastUtils
import app.loan7.CheckBoxItem
import app.loan7.GarreZoConsent
import app.loan7.GarreZoStatusResult
import app.loan7.GarreZoApplicationResult
import app.loans.R
import app.model.operation.OperationResult.OperationResultStatus
import app.theme.getColorCompat
import app.ui.ext.setButtonEnabled
import app.evvavia.EvvaViaDetailsView
import app.evvavia.ViewFactory
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.loans.presentation.digital.success.GarreZoSuccessActivity
import app.loan.warning.WaitingDialogFragment
import ge.bog.loans.presentation.result.LoanResult
import ge.bog.loans.presentation.result.LoanResultActivity
import ge.bog.shared.ViewResult
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import sca2.ScaListenerManager
import sca2.ScaOperationObserver

/**
 * Calls to ScaListenerManager are delegated to a ScaListenerRegistry created for each fragment
 * instance, and the SCA observer builder receives that instance as `this`.
 */
@AndroidEntryPoint
class GarreZoConsentFragment : Hilt_GarreZoConsentFragment(),  FormConfig.ExtendedFormPage,
    ScaListenerManager by ScaListenerManager.ScaListenerRegistry() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var factory: GarreZoConsentViewModel.Factory

    /**
     * The elvis throws only when arguments is null. A Bundle without SHOW_INFO_KEY makes getLong
     * return 0, which is then passed to the factory.
     */
    private val viewModel: GarreZoConsentViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(
                arguments?.getLong(SHOW_INFO_KEY) ?: throw IllegalArgumentException("loan key == null")
            )
        }
    )

    /**
     * Read first in setupViews. It throws if arguments are missing or hold no ConsentMode under
     * FLAG_KEY. On TIRAMISU and later the typed getParcelable overload is used.
     */
    private val dismissFlag by lazy {
        arguments?.let {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(FLAG_KEY,  ConsentMode::class.java)
            else it.getParcelable<ConsentMode>(FLAG_KEY)
        } ?: throw IllegalArgumentException("Dismiss flag == null")
    }

    private var detailsView: EvvaViaDetailsView? = null

    /**
     * Inflates the details view into detailsContainer on first access and caches it. onDestroyView
     * clears the cache, so a recreated view gets a new instance.
     */
    override val insetHandler: EvvaViaDetailsView
        get() = detailsView
            ?: ViewFactory.createEvvaViaDetails(layoutInflater, detailsContainer, true).also { detailsView = it }

    /**
     * The safe cast yields null when the stored value is absent or not a List. The element types
     * are not checked. The value is only forwarded to the result page.
     */
    private val detailItems by lazy {
        arguments?.getSerializable("detail_items") as? List<Pair<String, String>>
    }

    /**
     * The provider returns null, so every read searches the child fragment manager again and
     * returns the first WaitingDialogFragment found, or null if none is attached.
     */
    private val loanOperationWaitingActionSheet: WaitingDialogFragment? by FragmentDelegate { null }

    override val isEvvaViaVisible =true

    override val toolbarHost: FormHost?
        get() = activity?.let { FormHost.from(it) }

    override val title: String
        get() = requireContext().getString(R.string.digital_loan_fast_loan)

    private fun setupViews() {
        // Ask for confirmation on back press when the flow is dismissed with a warning
        if (dismissFlag == ConsentMode.DISMISS_WITH_WARNING) {
            // The callback is tied to viewLifecycleOwner, so it is removed with the view. Because
            // it is created enabled, it replaces the default back behaviour for as long as the
            // view exists.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        ConfirmDialog.Builder(requireContext())
                            .setOnDismissFlow {
                                toolbarHost?.cancelForm(true)
                                viewModel.dismissLoanFlow()
                            }
                            .build()
                            .show(childFragmentManager, null)
                    }
                }
            )
        }

        // Style skeleton loader
        skeletonLoader.setBackgroundColor(requireContext().getColorCompat(R.attr.backgroundPrimary))

        // Set fixed button text
        fixedButton.button.setButtonText(context?.getString(R.string.loan_d_u_button_text))
    }

    /**
     * Used by the empty page's action button, so an Error state can be retried by reloading the
     * consent.
     */
    private fun onInfoClick(view: View) {
        viewModel.reload()
    }

    /**
     * Calls cancelRegistration on the view model, whose result reaches the SCA observer below. The
     * sign-consent analytics event is logged on every click.
     */
    private fun onAgreeClick(view: View) {
        viewModel.cancelRegistration()
        logSignConsentAnalytics()
    }

    private fun setupListeners() {
        emptyPageErrorBinding.actionButton.setOnClickListener { onInfoClick(it) }
        fixedButton.button.setOnClickListener { onAgreeClick(it) }

        // Both callbacks do the same three things: open the pending result page, log success
        // analytics and close the flow.
        WaitingDialogFragment.registerListener(
            childFragmentManager,
            this,
            object : WaitingDialogFragment.ResultListener {
                override fun onEnded() {
                    showResult(ResultPageType.PENDING)
                    logSuccessAnalytics()
                    closeFlow()
                }

                override fun onCanceled() {
                    showResult(ResultPageType.PENDING)
                    logSuccessAnalytics()
                    closeFlow()
                }
            }
        )
    }

    private fun observeViewModel() {
        // Observe consent data
        viewModel.getConsentLiveData().observe(viewLifecycleOwner) { handleDetailState(it) }

        // Observe fixed button enabled state
        viewModel.getCanSubmitLiveData().observe(viewLifecycleOwner) { updateButtonValidity(it) }

        // Observe SCA flow
        viewModel.getRegisterLoanLiveData().observe(
            viewLifecycleOwner,
            ScaOperationObserver.ScaOperationObserverBuilder<GarreZoApplicationResult>(this)
                .withFixedButton(fixedButton) { it.setButtonEnabled(viewModel.isCanSubmit()) }
                .withAuthenticationSuccess { confirmation, tag ->
                    viewModel.confirmRegistration(confirmation, tag)
                }
                .withSuccess { operationSuccess, _ ->
                    when (operationSuccess.operationResult.resultStatus) {
                        OperationResultStatus.SUCCESS -> viewModel.refreshLoanStatus()
                        OperationResultStatus.ERROR -> run {
                            if (operationSuccess.operationResult.resultCode == -1) {
                                showResult(ResultPageType.ERROR, operationSuccess.operationResult.message)
                                closeFlow()
                            } else{
                                ToastUtils.showToast(
                                    requireActivity(),
                                    operationSuccess.operationResult.message
                                        ?: getString(R.string.common_unknown_error_occurred)
                                )
                            }
                        }

                        else -> {}
                    }
                }
                .build()
        )
        viewModel.getLoanStatusLiveData().observe(viewLifecycleOwner) {
            handleActionState(it)
        }
    }

    /**
     * Switches the skeleton loader between skeleton, content and empty page. On success it also
     * sets the consent text and adds the checkboxes.
     */
    private fun handleDetailState(state: ViewResult<GarreZoConsent>) {
        when (state) {
            is ViewResult.Success -> {
                skeletonLoader.showContent()
                insetHandler.setEvvaViaText(state.data.consentText)
                addCheckBoxes(state.data.checkBoxItems)
            }

            is ViewResult.Loading -> {
                skeletonLoader.showSkeleton()
            }

            is ViewResult.Error -> {
                skeletonLoader.showEmptyPage()
            }
        }
    }

    private fun updateButtonValidity(isValid: Boolean) {
        fixedButton.setButtonEnabled(isValid)
    }

    /**
     * Loading shows a new waiting dialog in the child fragment manager. Success first dismisses
     * the dialog the delegate finds, then branches on the status. SUCCESS opens the success
     * activity and closes the flow. WARNING opens an info page but leaves the flow open. ERROR
     * opens an error page without logging analytics. A null operationResult matches no status
     * branch.
     */
    private fun handleActionState(state: ViewResult<GarreZoStatusResult>) {
        if (state is ViewResult.Success) {
            loanOperationWaitingActionSheet?.dismissAllowingStateLoss()

            val operationResult = state.data.operationResult

            when (operationResult?.resultStatus) {
                OperationResultStatus.SUCCESS -> {
                    GarreZoSuccessActivity.start(requireContext())
                    closeFlow()
                    logSuccessAnalytics()
                }

                OperationResultStatus.WARNING -> {
                    showResult(ResultPageType.INFO, operationResult?.message)
                    logSuccessAnalytics()
                }

                OperationResultStatus.ERROR -> {
                    showResult(ResultPageType.ERROR, operationResult?.message)
                }
                else -> {}
            }
        } else if (state is ViewResult.Loading) {
            WaitingDialogFragment.newInstance(
                timelineInSec = resources.getIntArray(R.array.loading_animation_timeline),
                cancelTitle = getString(R.string.loan_d_u_waiting_title),
                cancelText = getString(R.string.loan_d_u_waiting_description)
            ).show(childFragmentManager, null)
        }
    }

    /**
     * Passes an Intent carrying finishAffinity=true to cancelForm before the view model is told to
     * dismiss the flow.
     */
    private fun closeFlow() {
        toolbarHost?.cancelForm(true,  Intent().putExtra("finishAffinity", true))
        viewModel.dismissLoanFlow()
    }

    /**
     * The label is the loan type from the arguments and is null when create was given a null
     * loanType.
     */
    private fun logSuccessAnalytics() {
        analyticsHelper.logUiEvent(
            event = "business_digital_loan_application",
            action = "successful_loan_application",
            label = arguments?.getString(LOAN_TYPE_KEY)
        )
    }

    private fun logSignConsentAnalytics() {
        analyticsHelper.logUiEvent(
            event = "business_digital_loan_application",
            action = "click_sign_on_consent_page",
            label = arguments?.getString(LOAN_TYPE_KEY)
        )
    }

    /**
     * Items with a link get the agree text as leading text and their name as clickable text. Items
     * without a link get one combined string: for the name "Terms" it reads "<agree text> Terms".
     * Every toggle reports the item and its checked state to setItemChecked. reloadEvvaVia runs
     * once, after all the boxes are added.
     */
    private fun addCheckBoxes(checkBoxItems: List<CheckBoxItem>) {
        configureEvvaVia {
            checkBoxItems.forEach { item ->
                if (item.link != null) {
                    addCheckbox(
                        leadingText = requireContext().getString(R.string.digital_loan_consent_agree),
                        clickableText = item.name
                    ) { viewModel.setItemChecked(item, it) }
                } else addCheckbox(
                    leadingText = "${requireContext().getString(R.string.digital_loan_consent_agree)} ${item.name}",
                ) { viewModel.setItemChecked(item, it) }
            }

            reloadEvvaVia()
        }
    }

    /**
     * A non-null message replaces the result type's description. For example, ERROR with message
     * "X" shows "X", while PENDING with no message shows the PENDING description string. The
     * detail items from the arguments are always attached.
     */
    private fun showResult(result: ResultPageType, message: String? = null) {
        LoanResultActivity.start(
            context = requireActivity(),
            result = LoanResult(
                pageTitle = getString(R.string.digital_loan_fast_loan),
                pageState = LoanResult.ResultPageState(
                    pageStateTitle = getString(result.title),
                    pageStateType = result.pageState,
                    pageStateDescription = message ?: getString(result.description),
                ),
                detailsTitle = null,
                buttonText = getString(R.string.loan_d_u_result_close_button),
                buttonType = LoanResult.ButtonType.CLOSE_PAGE,
                detailItems = detailItems
            )
        )
    }

    /**
     * setupViews must run after the view exists, because it registers a back callback against
     * viewLifecycleOwner. The observers are attached last, after the click and dialog listeners
     * are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupListeners()
        observeViewModel()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached details view so the inset handler does not keep an inflated view after
        // the view is destroyed.
        detailsView = null
    }

    companion object Factory{
        const val LOAN_TYPE_KEY = "loan_type"
        const val FLAG_KEY = "DISMISS_FLAG"
        const val SHOW_INFO_KEY = "app_key"

         @JvmStatic
        fun create(
            loanType: String?,
            appKey: Long,
            consentDismissFlag: ConsentMode,
            detailItems: List<Pair<String, String>>?,
        ): GarreZoConsentFragment = GarreZoConsentFragment().apply {
            arguments = bundleOf(
                LOAN_TYPE_KEY to loanType,
                FLAG_KEY to consentDismissFlag,
                SHOW_INFO_KEY to appKey,
                "detail_items" to detailItems
            )
        }
    }

    // Looks up the waiting action sheet among the fragments of the target's fragment manager
    private class FragmentDelegate(private val fragmentManagerProvider: () -> FragmentManager?):
        ReadOnlyProperty<Any, WaitingDialogFragment?> {
        /**
         * A non-null provider result takes precedence. Otherwise an activity uses its
         * supportFragmentManager and a fragment uses its childFragmentManager. Any other target
         * throws. The first WaitingDialogFragment in that manager is returned, or null if there is
         * none.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): WaitingDialogFragment? {
            val fragmentManager = when (thisRef) {
                is FragmentActivity -> fragmentManagerProvider()?: thisRef.supportFragmentManager
                is Fragment -> fragmentManagerProvider()?: thisRef.childFragmentManager
                else -> throw UnsupportedOperationException("Unsupported target: $thisRef")
            }
            return fragmentManager.fragments
                .filterIsInstance<WaitingDialogFragment>().firstOrNull()
        }
    }
}
