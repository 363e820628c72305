/*
 * Shows the steps and request details for a QR login or SCA approval and carries out the approval.
 * The parameters arrive as an intent extra, and their operation reference is passed to the view
 * model. The view model's qrLoginData fills the details accordion and drives the loader. The
 * primary button launches the EvleRix auth contract, and a successful result calls
 * requestVerification. verifyQrLoginData then moves the screen into its finished state. Back
 * navigation first tries the redirect URL, and otherwise routes the user based on the view model's
 * feature and verification flags.
 */
package ge.bog.qrauthorization.presentation.authdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import analytics.AnalyticsHelper
import auth.flow.AuthNavigator
import auth.flow.AuthOutcome
import auth.flow.EvleRixContract
import binding.screens.PaymentStepsBinding
import app.common.ClipboardHelper
import app.common.viewModelFactory
import app.di4.ComponentLocator
import app.ui.ext.addNewTaskFlags
import app.ui.ext.orDash
import app.ui.ext.showErrorDialog
import ge.bog.designsystem.components.accordion.IconAccordionView
import ge.bog.designsystem.components.list.TwoLineTextItem
import ge.bog.shared.ViewResult
import javax.inject.Inject
import qrauthorization.R
import qr.login.AuthType
import qr.login.EvleRixParameters
import qr.login.QrLoginDataModel
import app.zalbetia.ZalbetiaHelper
import status.TickStatus
import util.LinkOpener

class EvleRixDetailsActivity : EvleRixDetailsBaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, evleRixParameters: EvleRixParameters) {
            val intent = Intent(context, EvleRixDetailsActivity::class.java)
            intent.putExtra("evleRixParameters", evleRixParameters)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startSecured(context: Context, evleRixParameters: EvleRixParameters) {
            val intent = Intent(context, EvleRixDetailsActivity::class.java)
            intent.putExtra("evleRixParameters", evleRixParameters)
            context.startActivity(intent.addNewTaskFlags())
        }
    }

    private var _binding: PaymentStepsBinding? = null
    /**
     * Valid only between onCreate and onDestroy. Any access outside that window throws because
     * _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var factory: EvleRixDetailsViewModel.Factory

    @Inject
    lateinit var authHelper: AuthNavigator

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var settingsHelper: ZalbetiaHelper

    /**
     * Resolved on first use, which is when the view model factory first runs. If the extra is
     * missing, it fails with IllegalArgumentException rather than returning null.
     */
    private val authParameters: EvleRixParameters by lazy {
        intent?.getParcelableExtra("evleRixParameters")
            ?: throw IllegalArgumentException("parameters == null")
    }

    private val viewModel: EvleRixDetailsViewModel by viewModels(
        factoryProducer = viewModelFactory { factory.create(authParameters.operationReference) },
    )

    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started. Outcomes other than the two success values are ignored.
     */
    private val loginLauncher =
        registerForActivityResult(EvleRixContract()) { result ->
            when(result) {
                AuthOutcome.SUCCESS -> { viewModel.requestVerification() }
                AuthOutcome.SUCCESS_USER_CHANGED -> {
                    viewModel.requestVerification()
                    // A changed user is also marked as verified, so that back navigation later
                    // goes home instead of to sign-in.
                    viewModel.verified = true
                }
                else -> {}
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PaymentStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupTexts()
        setupClickListeners()
        observeViewModel()
        logInfoPageOpened()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * The base context is wrapped through the resolved dependencies before the activity is
     * attached. Injected fields cannot be used at this point.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            ComponentLocator.resolve(newBase)
                .dependencies
                .wrapContext(newBase),
        )
    }

    /**
     * The branches are checked in order, and super.onBackPressed runs after whichever one applies.
     * An opened redirect URL finishes the task. Otherwise, an enabled feature with verification
     * goes home. If the feature is off, the user goes to sign-in. If the feature is on but
     * checkFeatureEnabled returns false, the user also goes to sign-in. If none of these hold,
     * only the default back behaviour happens.
     */
    override fun onBackPressed() {
        when {
            tryOpenExternalUrl() -> finishAndRemoveTask()
            viewModel.featureEnabled && viewModel.verified -> authHelper.startHome(this, true)
            !viewModel.featureEnabled || !viewModel.checkFeatureEnabled() ->
                authHelper.navigateToSignIn(this, false)
        }
        super.onBackPressed()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            inflateMenu(R.menu.qr_auth_details)
            // Every toolbar menu item is treated as back navigation.
            setOnMenuItemClickListener {
                onBackPressed()
                true
            }
            setTitle(
                when (authParameters.authType) {
                    AuthType.LOGIN -> getString(R.string.qr_auth_header_login)
                    AuthType.SCA -> getString(R.string.qr_auth_header_sca)
                },
            )
        }
    }

    private fun setupTexts() {
        when (authParameters.authType) {
            AuthType.LOGIN -> {
                binding.stepOne.setText(getString(R.string.qr_auth_login_step_one))
                binding.stepTwo.setText(getString(R.string.qr_auth_login_step_two))
                binding.stepThree.setText(getString(R.string.qr_auth_login_step_three))
            }
            AuthType.SCA -> {
                binding.stepOne.setText(getString(R.string.qr_auth_sca_step_one))
                binding.stepTwo.setText(getString(R.string.qr_auth_sca_step_two))
                binding.stepThree.setText(getString(R.string.qr_auth_sca_step_three))
            }
        }
    }

    private fun setupClickListeners() {
        binding.primaryButton.setOnClickListener {
            authHelper.launchEvleRix(loginLauncher)
            analyticsHelper.logUiEvent(
                event = "qr_auth",
                action = "click_continue_login",
            )
        }
        binding.secondaryButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun observeViewModel() {
        viewModel.qrLoginData.observe(this) {
            // Success shows the content and enables the primary button. Loading shows a skeleton
            // and disables the button. Error switches the page to its empty state.
            if (it is ViewResult.Success) {
                binding.loader.showContent()
                binding.primaryButton.isEnabled = true
                showAuthDetails(it.data)
            } else if (it is ViewResult.Loading) {
                binding.loader.showSkeleton()
                binding.primaryButton.isEnabled = false
            } else if (it is ViewResult.Error) {
                showErrorState()
            }
        }
        viewModel.verifyQrLoginData.observe(this) {
            // The verification result only toggles the button's spinner and, on success, moves the
            // screen to the finished state. Errors are shown in a dialog, and the user stays on
            // the current step.
            if (it is ViewResult.Success) {
                binding.primaryButton.setLoading(false)
                showSuccessState()
                analyticsHelper.logUiEvent(
                    event = "qr_auth",
                    action = "finish_login",
                )
            } else if (it is ViewResult.Error) {
                binding.primaryButton.setLoading(false)
                showErrorDialog(it)
            } else if (it is ViewResult.Loading) {
                binding.primaryButton.setLoading(true)
            }
        }
    }

    private fun logInfoPageOpened() {
        analyticsHelper.logUiEvent(
            event = "qr_auth",
            action = "open_info_page",
        )
    }

    private fun showAuthDetails(authData: QrLoginDataModel) {
        val listItems = buildInfoFields(authData)
        binding.accordion.apply {
            setExpanded(true)
            setIconVisible(false)
            setTitle(getString(R.string.qr_auth_details_report))
            // The accordion builds each row on demand by its position. The count set below must
            // match listItems (four entries), or the lookup would go out of range.
            setOnCreateViewListener { position ->
                return@setOnCreateViewListener createTwoLineView(
                    listItems[position],
                )
            }
            setItemCount(listItems.size)
        }
    }

    private fun buildInfoFields(authData: QrLoginDataModel): List<Pair<String, String>> {
        return listOf(
            getString(R.string.qr_auth_details_brand) to authData.ip.orDash(),
            getString(R.string.qr_auth_details_model) to authData.userAgent.orDash(),
            getString(R.string.qr_auth_details_platform) to authData.os.orDash(),
            getString(R.string.qr_auth_details_country) to authData.country.orDash(),
        )
    }

    /**
     * Declared on IconAccordionView so that a row's click can collapse the accordion that owns it.
     */
    private fun IconAccordionView.createTwoLineView(field: Pair<String, String>): View =
        TwoLineTextItem(context, null, 0).apply {
            setTitle(field.first)
            setText(field.second)

            isSemibold = true
            setMultilineText(true)

            setOnClickListener { this@createTwoLineView.setExpanded(false) }
            // A long press copies only the value. The field label goes into the message shown, and
            // returning true consumes the event.
            setOnLongClickListener {
                ClipboardHelper.copyAndShowInContext(
                    it.context,
                    field.second,
                    it.context.getString(R.string.qr_auth_details_copy_single, field.first),
                )
                true
            }
        }

    private fun showSuccessState() {
        binding.loader.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE
        binding.loader.visibility = View.GONE
        binding.stepThree.visibility = View.VISIBLE
        binding.stepTwo.type = TickStatus.SUCCESS
        binding.primaryButton.setButtonText(getString(R.string.qr_auth_details_complete))
        // After success, the primary button no longer launches authentication; it triggers back
        // navigation instead.
        binding.primaryButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showErrorState() {
        binding.apply {
            // The description text is cleared so that only the title remains above the empty page.
            toolbarContent.description.title = getString(R.string.qr_auth_details_title)
            toolbarContent.description.text = null
            loader.showEmptyPage()
        }
    }

    /**
     * Returns true only if a redirect URL exists, passes the HTTP check, and opens without
     * throwing. A missing URL and any exception both yield false, so onBackPressed falls through
     * to its other branches.
     */
    private fun tryOpenExternalUrl() = try {
        val redirectUrl = authParameters.redirectUrl
            ?: throw IllegalArgumentException("Invalid Url.")
        if (LinkOpener.isHttpUrl(redirectUrl)) {
            LinkOpener.openUrl(this, redirectUrl)
            true
        } else false
    } catch (e: Exception) {
        false
    }
}
