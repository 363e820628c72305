/*
 * Runs a strong customer authentication step as a dialog: it starts an operation in the view model
 * from its arguments, lets the view model decide which authentication elements are needed, and
 * collects the user's input for them. The view model publishes its state as several observed
 * streams, and the fragment reacts to each by showing the inline form, opening a single-element
 * sub-dialog for biometry or a lone passcode, showing toasts, or dismissing itself. Finished
 * results go to the AuthenticationListener, which is the parent fragment or else the host context.
 * The view binding exists only between onCreateView and onDestroyView, and every view access goes
 * through it.
 */
package sca.verification

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding3.ActionSheetBinding2
import ge.bog.designsystem.components.input.Input
import ge.bog.designsystem.components.onetimepassword.OneTimePasswordView
import ge.bog.designsystem.components.passcode.PasscodeCompactView
import ge.bog.sso_client.models.LoginItem
import ge.bog.sso_client.models.Result2 as Result
import ge.bog.sso_client.network.ApiException
import app.common.util.WindowInsetsTransitionHandler
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.verification.AuthMethod
import otp.OneTimePasswordListener
import app.res.ids.LiveStringBinder
import ssoclient.R
import sso.type.AuthElementType
import sso.type.StrongAuthMethod
import sso.type.UserContactType
import util.ToastUtils

/**
 * Also serves as the listener of SingleComponentAuthDialog, whose selections and results are
 * passed back into the same view model.
 */
class ScaVerificationDialogFragment : DialogFragment(), SingleComponentAuthDialog.Listener {
    /**
     * Callbacks to the host: loading state that the dialog does not show inline, the final
     * authorised operation, and messages to show after the dialog closes.
     */
    interface AuthenticationListener {
        fun onLoading(isLoading: Boolean)
        fun runOperation(operationId: String, operationReference: String, scaAuthCode: String, pin: Any?, tag: String?)
        fun onMessage(message: String, tag: String?)
    }

    /**
     * Passed in as a Parcelable argument and also published by the view model; drives the
     * signature input through setDigipassType.
     */
    sealed class DigipassType : Parcelable {
        @Parcelize
        object IdleDigipassType : DigipassType()

        @Parcelize
        object ClearedDigipassType : DigipassType()

        @Parcelize
        data class Strong(
            val param1: String,
            val param2: String
        ) : DigipassType()
    }

    private val viewModel by viewModel<LoadState>()

    /**
     * Maps each element type to the container that is shown or hidden for it. The map is built on
     * first access, which must come after onCreateView, or binding!! throws.
     */
    private val idleAuthTypes by lazy {
        mapOf(
            AuthElementType.PASSCODE to binding!!.secondPasscodeView,
            AuthElementType.PASSWORD to binding!!.bottomLinear,
            AuthElementType.OTP to binding!!.secondaryCompactLinear,
            AuthElementType.DIGIPASS_SIGNATURE to binding!!.compactLinear
        )
    }

    /**
     * Maps each element type to the view its value is read from and cleared in. PASSCODE uses the
     * same view in both maps; the two maps share the same four keys, which lets submitAuthInputs
     * call getValue safely.
     */
    private val nonIdleAuthTypes by lazy {
        mapOf(
            AuthElementType.PASSCODE to binding!!.secondPasscodeView,
            AuthElementType.PASSWORD to binding!!.input,
            AuthElementType.OTP to binding!!.secondSmsView,
            AuthElementType.DIGIPASS_SIGNATURE to binding!!.firstOtpView
        )
    }

    private var authDialog: SingleComponentAuthDialog? = null
    private var listener: AuthenticationListener? = null
    private var binding: ActionSheetBinding2? = null

    private val authService by inject<LiveStringBinder>()
    /**
     * Opaque value from the arguments, passed unchanged to runOperation with each auth result.
     */
    private val token: Any? get() = requireArguments().get(TOKEN)

    companion object {
        private const val SERVICE_ID = "SERVICE_ID"
        private const val OPERATION_DATA = "OPERATION_DATA"
        private const val ENABLE_OPERATION_DATA_FRAGMENTATION = "ENABLE_OPERATION_DATA_FRAGMENTATION"
        private const val DIGIPASS_TYPE = "DIGIPASS_TYPE"
        private const val TOKEN = "TOKEN"

        @JvmStatic
        fun newInstance(
            otpServiceId: String,
            operationData: HashMap<String, Any>,
            enableOperationDataFragmentation: Boolean = false,
            companyDigipassType: DigipassType? = null,
            token: Any? = null
        ) = ScaVerificationDialogFragment().apply {
            // bundleOf rejects value types a Bundle cannot hold with IllegalArgumentException, so
            // token must be Bundle-compatible or null. The operation data goes in as a
            // Serializable HashMap.
            arguments = bundleOf(
                SERVICE_ID to otpServiceId,
                OPERATION_DATA to operationData,
                ENABLE_OPERATION_DATA_FRAGMENTATION to enableOperationDataFragmentation,
                DIGIPASS_TYPE to companyDigipassType,
                TOKEN to token
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionSheetBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResult(value: SingleComponentAuthDialog.AuthResult) {
        // Results from the sub-dialog are sent with finalize = true, unlike values read from the
        // inline form in submitAuthInputs.
        viewModel.setAuthInput(value.authType, value.result, finalize = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before initOperation runs in readArguments, so the states the
        // view model posts after starting have an observer waiting.
        observeViewModel()
        setupListeners()
        readArguments()
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes any later getBinding() call throw until a new view is
        // created.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAuthTypeSelected(authElementType: AuthElementType): Boolean {
        selectAuthType(authElementType)

        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null parentFragment or one that does not implement the interface makes the cast throw,
        // and the context is tried instead. If the context does not implement it either, the
        // ClassCastException propagates.
        listener = try {
            parentFragment as AuthenticationListener
        } catch (e: Exception) {
            context as AuthenticationListener
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag ?: "ScaVerificationDialogFragment")
    }

    private fun showSecondaryAuthDialog(authType: SingleComponentAuthDialog.AuthType, isSkippable: Boolean) {
        // The inline form slides out of view while the sub-dialog is shown; it comes back only
        // through handleAuthTypes.
        animateFormVisibility(false)

        authDialog = SingleComponentAuthDialog.newInstance(authType, isSkippable)
        authDialog?.show(childFragmentManager, "SingleComponentAuthDialog")
    }

    private fun readArguments() {
        val args = requireArguments()

        // Missing or mistyped operation data becomes an empty map, and an absent digipass type
        // arrives as null.
        viewModel.initOperation(
            args.getString(SERVICE_ID),
            (args.getSerializable(OPERATION_DATA) as? HashMap<String, Any>) ?: HashMap(),
            args.getBoolean(ENABLE_OPERATION_DATA_FRAGMENTATION, false),
            args.getParcelable(DIGIPASS_TYPE)
        )
    }

    private fun observeViewModel() {
        viewModel.otpContacts().observe(this) {
            if (it is Result.Success) {
                setupOtpContacts(it.data)
            }
        }

        viewModel.digipassType().observe(this) {
            setDigipassType(it)
        }

        viewModel.dismissEvents().observe(this) {
            this.dismiss()
        }

        viewModel.operationDataState().observe(this) {
            // Loading of the operation itself is always reported to the listener rather than shown
            // inline. An error is passed on as a message, with a generic fallback text, and closes
            // the dialog.
            when (it) {
                is Result.Loading -> listener?.onLoading(true)
                is Result.Success -> listener?.onLoading(false)
                is Result.Error -> {
                    val errorMessage = (it.exception as? ApiException)?.userMessage
                        ?: getString(R.string.error_loading_data)
                    listener?.onLoading(false)
                    listener?.onMessage(errorMessage, tag)

                    dismiss()
                }
            }
        }

        viewModel.otpRequestState().observe(this) {
            when (it) {
                is Result.Loading -> setLoadingState(true)
                is Result.Success -> setLoadingState(false)
                is Result.Error -> {
                    // A failed OTP request clears every input before the error toast is shown.
                    clearAuthInputs()
                    handleErrorResult(it)
                }
            }
        }

        viewModel.userContactState().observe(this) {
            when (it) {
                is Result.Loading -> setLoadingState(true)
                is Result.Success -> {
                    showUserContact(it.data)
                    setLoadingState(false)
                }
                is Result.Error -> handleErrorResult(it)
            }
        }

        viewModel.loadResult().observe(this) {
            // A successful result hands its message to the listener and closes the dialog. A
            // failure only shows a toast and keeps the dialog open for another try.
            if (it.isSuccess) {
                listener?.onMessage(
                    it.message ?: getString(R.string.error_loading_data),
                    tag
                )
                dismiss()
            } else {
                showErrorMessage(it.message)
            }
        }

        viewModel.authTypes().observe(this) { authTypes ->
            handleAuthTypes(authTypes)
        }

        viewModel.authResult().observe(this) { result ->
            listener?.runOperation(result.operationId, result.operationReference, result.scaAuthCode, token, tag)
        }

        // Reading operationHandler here first creates it by binding this fragment to authService.
        // Blank codes are ignored, and others fill the SMS code field.
        operationHandler?.text?.observe(this) { code ->
            if (!code.isNullOrBlank()) {
                getBinding().secondSmsView.setCodeText(code)
            }
        }
    }

    private fun handleErrorResult(error: Result.Error) {
        val errorMessage = (error.exception as? ApiException)?.userMessage

        setLoadingState(false)
        showErrorMessage(errorMessage)
    }

    private fun handleAuthTypes(authTypes: List<ScalarType.AuthTypeConfig>) {
        val firstAuthConfig = authTypes.firstOrNull()
        // Counts entries other than BIOMETRY. For example, [PASSCODE, BIOMETRY] gives 1, and
        // [PASSCODE, OTP] gives 2.
        val onlyOneNonBiometric = authTypes.filter { it.getAuthType() != AuthElementType.BIOMETRY }.size == 1

        // Any open sub-dialog is closed before the new list is applied, so at most one is shown.
        authDialog?.dismiss()
        when {
            // Example: [BIOMETRY, PASSCODE] on a device where canAuthenticate returns
            // BIOMETRIC_SUCCESS opens the biometric sub-dialog; otherwise BIOMETRY is reported
            // back through selectAuthType and the view model decides the next list.
            firstAuthConfig?.getAuthType() == AuthElementType.BIOMETRY -> {
                BiometricManager.from(requireContext()).canAuthenticate().run {
                    if (this == BiometricManager.BIOMETRIC_SUCCESS) {
                        showSecondaryAuthDialog(
                            SingleComponentAuthDialog.AuthType.BIOMETRIC,
                            firstAuthConfig.isSkipOnError()
                        )
                    } else {
                        selectAuthType(AuthElementType.BIOMETRY)
                    }
                }
            }

            // Only a leading PASSCODE with no other non-biometric element gets its own sub-dialog.
            // [PASSCODE, OTP] falls through to the inline form.
            firstAuthConfig?.getAuthType() == AuthElementType.PASSCODE && onlyOneNonBiometric -> {
                showSecondaryAuthDialog(
                    SingleComponentAuthDialog.AuthType.PASSCODE,
                    firstAuthConfig.isSkipOnError()
                )
            }

            // An empty list changes nothing except closing the sub-dialog.
            firstAuthConfig != null -> {
                showAuthTypes(authTypes)
                animateFormVisibility(true)
            }
        }
    }

    private fun showAuthTypes(authTypes: List<ScalarType.AuthTypeConfig>) {
        idleAuthTypes.forEach { (authType, view) ->
            val authTypeConfig = authTypes.firstOrNull { it.getAuthType() == authType }

            // Containers for element types absent from the list are hidden, so a new list fully
            // replaces the previous one.
            view.isVisible = authTypeConfig != null

            if (authTypeConfig != null) {
                applyAuthConfig(authTypeConfig)
            }
        }

        // The count includes any BIOMETRY entry, so a biometric element plus one inline element
        // still shows this layout.
        getBinding().linearLayout.isVisible = authTypes.count() > 1

        val otpInputVisible = authTypes.any { it.getAuthType() == AuthElementType.OTP }

        // The view model flag makes the automatic OTP request happen once, even when the list is
        // shown again. Later requests come from the OTP view's own callbacks.
        if (otpInputVisible && !viewModel.isOtpRequested()) {
            viewModel.setOtpRequested(true)
            requestOtpCode()
        }
    }

    private fun applyAuthConfig(config: ScalarType.AuthTypeConfig) {
        // The skip-on-error flag of each element decides whether its switching button is visible;
        // those buttons call selectAuthType in setupListeners.
        when (config.getAuthType()) {
            AuthElementType.PASSCODE -> {
                getBinding().secondPasscodeView.setShowForgotButton(config.isSkipOnError())
            }
            AuthElementType.PASSWORD -> {
                getBinding().actionButton.isVisible = config.isSkipOnError()
            }
            AuthElementType.OTP -> {
                getBinding().secondaryButton.isVisible = config.isSkipOnError()
            }
            AuthElementType.DIGIPASS_SIGNATURE -> {
                getBinding().primaryButton.isVisible = config.isSkipOnError()
            }
            else -> {}
        }
    }

    private fun setupListeners() {
        with(getBinding()) {
            title.setTitle(getString(R.string.auth_key))

            KeyboardHelper.hide(input, requireContext())

            backButton.setOnClickListener {
                // isCancelable is false while setLoadingState(true) is in effect, so back does
                // nothing during a request.
                if (isCancelable) {
                    dismiss()
                }
            }

            closeButton.setOnClickListener {
                // This button submits the form, even though it is called closeButton.
                submitAuthInputs()
            }

            secondPasscodeView.setForgotPasswordClickListener {
                selectAuthType(AuthElementType.PASSCODE)
            }

            actionButton.setOnClickListener {
                selectAuthType(AuthElementType.PASSWORD)
            }

            secondaryButton.setOnClickListener {
                selectAuthType(AuthElementType.OTP)
            }

            input.setEndIconImageSmallClickListener {
                KeyboardHelper.hide(input, requireContext())
            }

            secondSmsView.setOneTimePasswordListener(object : OneTimePasswordListener {
                override fun onOtpRequested() {
                    requestOtpCode()
                }
            })

            secondSmsView.setResendButtonClickListener {
                requestOtpCode()
            }
        }
    }

    private fun showUserContact(userContact: LoginItem) {
        val type = userContact.getContactType()
        val value = userContact.getValue() ?: return

        if (type == UserContactType.PHONE) {
            ToastUtils.showInfoToast(
                this@ScaVerificationDialogFragment,
                "${getString(R.string.sent)} $value"
            )
        } else if (type == UserContactType.MAIL) {
            ToastUtils.showInfoToast(
                this@ScaVerificationDialogFragment,
                "${getString(R.string.mail_sent)} $value"
            )
        }
    }

    private fun submitAuthInputs() {
        nonIdleAuthTypes.forEach { entry ->
            if (idleAuthTypes.getValue(entry.key).isVisible) {
                when (val childView = entry.value) {
                    is PasscodeCompactView -> viewModel.setAuthInput(entry.key, childView.getValue())
                    is Input -> viewModel.setAuthInput(entry.key, childView.inputText)
                    is OneTimePasswordView -> viewModel.setAuthInput(entry.key, childView.getCodeText())
                }
            }
        }
    }

    // Stretches the form over the parent when shown, moves it below the parent's bottom when hidden
    private fun animateFormVisibility(show: Boolean) {
        // Layout changes made after beginDelayedTransition in this frame are animated over 400 ms,
        // only on mainLayer.
        TransitionManager.beginDelayedTransition(getBinding().mainLayer, AutoTransition().apply {
            duration = 400

            addTarget(getBinding().mainLayer)
        })

        val params = getBinding().mainLayer.layoutParams as ConstraintLayout.LayoutParams

        if (show) {
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

            params.verticalWeight = 1.0f
        } else {
            params.topToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET

            params.verticalWeight = 0.0f
        }

        getBinding().mainLayer.layoutParams = params
        // The white background is applied in both directions.
        getBinding().root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun clearAuthInputs() {
        nonIdleAuthTypes.forEach { entry ->
            when (val v = entry.value) {
                is PasscodeCompactView -> v.clear()
                is Input -> v.setInputText("")
                is OneTimePasswordView -> {
                    // The signature view is not cleared directly. The current digipass type from
                    // the view model is re-applied instead: a Strong type reloads its values and
                    // reopens the input, a cleared type resets it, and an idle type leaves it
                    // untouched.
                    if (entry.key == AuthElementType.DIGIPASS_SIGNATURE) {
                        viewModel.currentDigipassType()?.let(::setDigipassType)
                    } else {
                        v.clearCode()
                    }
                }
            }
        }
    }

    /**
     * A getter that returns a lambda, so getBinding() reads the current binding at each call and
     * throws once the view is destroyed.
     */
    private val getBinding: () -> ActionSheetBinding2 get() = { binding!! }

    private fun setupOtpContacts(userContacts: Triple<LoginItem?, LoginItem?, LoginItem?>) {
        // Only the first two members of the triple are used; the third is ignored.
        val (phone, email) = userContacts

        // With no phone and no email the OTP view is reset. Otherwise each channel is enabled only
        // when its contact has a non-null value.
        if (phone == null && email == null) {
            getBinding().secondSmsView.reset()
        } else {
            val phoneNumber = phone?.getValue()

            if (phoneNumber != null) {
                getBinding().secondSmsView.setPhoneEnabled(true)
                getBinding().secondSmsView.setPhoneNumber(phoneNumber)
            } else {
                getBinding().secondSmsView.setPhoneEnabled(false)
            }

            val emailValue = email?.getValue()

            if (emailValue != null) {
                getBinding().secondSmsView.setEmailEnabled(true)
                getBinding().secondSmsView.setEmailAddress(emailValue)
            } else {
                getBinding().secondSmsView.setEmailEnabled(false)
            }
        }
    }

    private fun selectAuthType(authElementType: AuthElementType) {
        viewModel.selectAuthType(authElementType)
    }

    private fun requestOtpCode() {
        // Does nothing while the OTP container is hidden. This covers both the automatic request
        // and the resend callbacks.
        if (!getBinding().secondaryCompactLinear.isVisible) return

        // The channel comes from the OTP view's current selection. Any other value sends no
        // request.
        val strongAuthMethod = when (getBinding().secondSmsView.getOtpType()) {
            AuthMethod.PHONE -> {
                // The SMS code handler is unbound before each SMS request.
                operationHandler?.unbind()
                StrongAuthMethod.SMS
            }

            AuthMethod.EMAIL -> StrongAuthMethod.MAIL

            else -> null
        }

        if (strongAuthMethod != null) {
            viewModel.requestOtp(strongAuthMethod)
        }
    }

    private fun hideKeyboard() {
        dialog?.let {
            // The handler is attached only when the dialog already exists; a fragment shown
            // without one skips it.
            WindowInsetsTransitionHandler().attachToDialog(it)
        }
    }

    private fun setDigipassType(companyDigipassType: DigipassType) {
        // IdleDigipassType leaves the signature view as it is.
        when (companyDigipassType) {
            is DigipassType.ClearedDigipassType -> getBinding().firstOtpView.reset()

            is DigipassType.Strong -> {
                getBinding().firstOtpView.setValues(
                    companyDigipassType.param1,
                    companyDigipassType.param2
                )

                getBinding().firstOtpView.showInput()
            }

            else -> {}
        }
    }

    // Supplies codes received by SMS for the OTP input
    private val operationHandler by lazy { authService.bindFragment(this) }

    fun setLoadingState(isLoading: Boolean) {
        // Blocks cancelling while loading. The spinner is shown inline on the submit button and
        // overlay frame only when there is no pending request and the view model allows inline
        // loading; otherwise loading is delegated to the listener.
        isCancelable = !isLoading

        if (!viewModel.hasPendingRequest() && viewModel.isInlineLoadingAllowed()) {
            binding?.closeButton?.setLoading(isLoading)

            binding?.frame?.isVisible = isLoading
        } else {
            listener?.onLoading(isLoading)
        }
    }

    fun handleAuthError(errorMessage: String?) {
        // Each error shown inline uses up one retry from the view model. Once no retry is left, or
        // while a request is pending, the error goes to the listener and the dialog closes.
        if (!viewModel.hasPendingRequest() && viewModel.canRetry()) {
            showErrorMessage(errorMessage)

            viewModel.consumeRetry()
        } else {
            listener?.onMessage(errorMessage ?: getString(R.string.error_loading_data), tag)

            dismiss()
        }
    }

    fun showErrorMessage(errorMessage: String?) {
        // Stops any loading display first, so the form is usable again when the toast appears. A
        // null message falls back to the generic error text.
        setLoadingState(false)

        ToastUtils.showErrorToast(
            this@ScaVerificationDialogFragment,
            errorMessage ?: getString(R.string.error_loading_data)
        )
    }
}
