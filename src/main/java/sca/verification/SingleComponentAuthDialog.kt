package sca.verification

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ge.bog.designsystem.components.actionsheet.ActionSheetTitle
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.passcode.PasscodeCompactView
import kotlinx.parcelize.Parcelize
import ssoclient.R
import sso.type.AuthElementType

/**
 * Asks for one way of confirming an SCA operation on its own: the biometric prompt, or the
 * passcode. The result, or the user's choice to use another way (when [isSkippable]), goes to the
 * parent fragment, which must implement [Listener].
 */
class SingleComponentAuthDialog : DialogFragment() {

    interface Listener {
        fun onResult(value: AuthResult)

        /** The user gave up [authElementType]; true when the listener took the choice. */
        fun onAuthTypeSelected(authElementType: AuthElementType): Boolean
    }

    enum class AuthType(val authElementType: AuthElementType) {
        BIOMETRIC(AuthElementType.BIOMETRY),
        PASSCODE(AuthElementType.PASSCODE),
    }

    /** [result] is what the user gave; null for biometry, whose token the device keeps. */
    @Parcelize
    data class AuthResult(val authType: AuthElementType, val result: String?) : Parcelable

    private val authType: AuthType get() = requireArguments().getSerializable(AUTH_TYPE) as AuthType
    private val isSkippable: Boolean get() = requireArguments().getBoolean(IS_SKIPPABLE)

    private val listener: Listener? get() = parentFragment as? Listener

    /** True when the view is rebuilt from saved state, so a biometric prompt may already be shown. */
    private var isRestored = false

    companion object {
        private const val AUTH_TYPE = "AUTH_TYPE"
        private const val IS_SKIPPABLE = "IS_SKIPPABLE"

        fun newInstance(authType: AuthType, isSkippable: Boolean) = SingleComponentAuthDialog().apply {
            arguments = bundleOf(AUTH_TYPE to authType, IS_SKIPPABLE to isSkippable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (authType == AuthType.PASSCODE) {
            val title = ActionSheetTitle(context).apply { setTitle(R.string.sca_passcode_title) }
            val passcode = PasscodeCompactView(context).apply {
                setShowForgotButton(isSkippable)
                setForgotPasswordClickListener { selectOtherType() }
            }
            val confirm = Button(context).apply {
                setButtonText(getString(R.string.sca_confirm))
                setOnClickListener {
                    deliver(AuthResult(AuthElementType.PASSCODE, passcode.getValue()))
                }
            }
            root.addView(title)
            root.addView(passcode)
            root.addView(confirm)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isRestored = savedInstanceState != null
        if (authType == AuthType.BIOMETRIC) showBiometricPrompt()
    }

    private fun showBiometricPrompt() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.sca_biometric_title))
            .setSubtitle(getString(R.string.sca_biometric_subtitle))
            .setNegativeButtonText(getString(if (isSkippable) R.string.sca_other_method else R.string.cancel_text))
            .build()
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                deliver(AuthResult(AuthElementType.BIOMETRY, null))
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Any end of the prompt without success (the negative button included) falls back
                // to the other ways when biometry may be skipped, and closes otherwise.
                if (isSkippable) selectOtherType() else dismissAllowingStateLoss()
            }
        }
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), callback)
        if (!isRestored) prompt.authenticate(promptInfo)
    }

    private fun deliver(result: AuthResult) {
        listener?.onResult(result)
        dismissAllowingStateLoss()
    }

    private fun selectOtherType() {
        listener?.onAuthTypeSelected(authType.authElementType)
        dismissAllowingStateLoss()
    }
}
