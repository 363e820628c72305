/*
 * Settings screen that lists transfer SCA configs and lets the user turn SCA confirmation on or
 * off for each transfer type. The view model's config LiveData switches the skeleton between
 * loading, list and error views. A toggle tap either asks the view model to save the new value or
 * shows a toast explaining why it can't change, and each tap is logged to analytics. Save results
 * arrive through an ScaOperationObserver: an authentication step goes back to the view model, and
 * a successful save shows a toast and updates the adapter's toggle state. The ScaListenerManager
 * methods all pass their arguments to scaDelegate.
 */
package ge.bog.settings.presentation.sca

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import analytics.AnalyticsHelper
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.settings.R
import ge.bog.shared.ViewResult
import javax.inject.Inject
import sca2.ScaConfirmationListener
import sca2.ScaListenerManager
import sca2.ScaOperationObserver
import signing.ConfirmationModel
import signing.SaveTransferScaConfigRequest
import signing.SaveTransferScaConfigResult
import toast.ToastUtils
import ui.binding.MainScreenBinding

class TransferScaSettingsActivity :
    TransferScaSettingsBaseActivity(),
    ScaListenerManager {

    private var _binding: MainScreenBinding? = null
    private val viewModel: TransferScaSettingsViewModel by viewModels()

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * The adapter is built lazily because onItemClickListener is declared further down and is
     * still null while earlier property initializers run. The first access happens in setupViews,
     * after every property is set.
     */
    private val adapter = lazy {
        TransferScaConfigAdapter().apply {
            listener = onItemClickListener
        }
    }

    /**
     * This is valid only between onCreate and onDestroy and throws if read outside that window.
     */
    private val binding get() = _binding!!
    private val configAdapter by adapter
    private val scaDelegate = ScaListenerManager.ScaListenerRegistry()
    /**
     * A save is requested only when canChange is exactly true, so a null counts as not changeable.
     * In that case the toast reads setup forbidden when hasSigningPermission is false and
     * modification forbidden when it is true or null.
     */
    private val onItemClickListener = TransferScaConfigAdapter.OnToggleListener { config, isChecked ->
        if (config.canChange == true) {
            viewModel.saveTransferScaConfig(
                SaveTransferScaConfigRequest(
                    otpRequired = isChecked,
                    false,
                    config.docType,
                ),
            )
        } else {
            ToastUtils.showError(
                this,
                getString(
                    if (config.hasSigningPermission == false) {
                        R.string.transfers_sca_msg_sca_setup_forbidden
                    } else {
                        R.string.transfers_sca_msg_sca_modification_forbidden
                    },
                ),
            )
        }
        // The analytics event is logged for every tap, including taps that only showed the
        // forbidden toast.
        val type = if (isChecked) {
            "click_on_switcher_from_more_menu"
        } else {
            "click_off_switcher_from_more_menu"
        }
        analyticsHelper.logUiEvent(
            event = "transfer_without_otp",
            action = type,
        )
    }

    companion object {
        /**
         * This makes the method callable from Java as TransferScaSettingsActivity.start(context).
         */
        @JvmStatic
        fun start(
            context: Context,
        ) {
            context.startActivity(Intent(context, TransferScaSettingsActivity::class.java))
        }
    }

    // region Lifecycle
    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        _binding = MainScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupViews()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released here, so any later use of binding throws.
        _binding = null
    }
    // endregion

    // region Observers
    private fun observeViewModel() {
        viewModel.scaConfigLiveData.observe(
            this,
        ) {
            when (it) {
                is ViewResult.Success -> {
                    binding.skeleton.showContent()
                    // submitList compares the new list with the old one through the adapter's item
                    // callback.
                    configAdapter.submitList(it.data)
                }

                is ViewResult.Error -> showError()
                ViewResult.Loading -> binding.skeleton.showSkeleton()
            }
        }

        // The tag marks this operation as SaveTransferScaConfig when it is handled through the SCA
        // listener methods below.
        viewModel.scaResultLiveData.observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder<SaveTransferScaConfigResult>(this)
                .withTag("SaveTransferScaConfig")
                .withAuthenticationSuccess { confirmationModel, _ ->
                    viewModel.confirmScaOperation(confirmationModel)
                }
                .withSuccess { scaOperationResult, _ ->
                    if (scaOperationResult.isSuccess == true) {
                        val request = scaOperationResult.request
                        if (request.otpRequired) {
                            ToastUtils.showSuccess(
                                this,
                                getString(R.string.settings_transfer_sca_confirmation_is_enabled),
                            )
                        } else {
                            ToastUtils.showSuccess(
                                this,
                                getString(R.string.settings_transfer_sca_confirmation_is_disabled),
                            )
                        }
                        // The switch shows the confirmed value only from this point, because the
                        // adapter reverted it when it was tapped.
                        configAdapter.setToggleState(
                            docType = request.documentType,
                            isEnabled = request.otpRequired,
                        )
                    } else {
                        ToastUtils.showError(
                            this,
                            scaOperationResult.message
                                ?: getString(R.string.common_unknown_error_occurred),
                        )
                    }
                }.build(),
        )
    }
    // endregion

    // region Setups
    private fun setupViews() {
        ContactMenuSetup.setupContactMenu(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.list.adapter = configAdapter
        // This button is made visible only by showError.
        binding.contentBinding.actionButton.setOnClickListener { viewModel.retry() }
    }
    // endregion

    private fun showError() {
        // An error replaces the list with the empty page, which shows a generic message and the
        // retry button.
        binding.contentBinding.description.setText(
            getString(R.string.generic_error_message))
        binding.contentBinding.actionButton.isVisible = true
        binding.skeleton.showEmptyPage()
    }

    /**
     * Every ScaListenerManager override below passes its arguments to scaDelegate unchanged.
     */
    override fun onLoading(isLoading: Boolean) {
        scaDelegate.onLoading(isLoading)
    }

    override fun addListener(
        listener: ScaConfirmationListener,
        tag: String?,
    ) {
        scaDelegate.addListener(listener, tag)
    }

    override fun runOperation(
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
        pin: Any?,
        tag: String?,
    ) {
        scaDelegate.runOperation(
            operationId = operationId,
            scaAuthCode = scaAuthCode,
            operationReference = operationReference,
            pin = pin,
            tag = tag,
        )
    }

    override fun onConfirmation(
        confirmation: ConfirmationModel,
        tag: String?,
    ) {
        scaDelegate.onConfirmation(confirmation, tag)
    }

    override fun onMessage(
        message: String,
        tag: String?,
    ) {
        scaDelegate.onMessage(message, tag)
    }
}
