package ge.bog.designsystem.components.onetimepassword

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.verification.AuthMethod
import app.verification.Listener
import app.verification.ResendState
import ge.bog.businessbank.R
import otp.OneTimePasswordListener

/**
 * A one-time password input. The user picks where the code is sent (phone or email; choosing one
 * asks the listener for a code) and types it; for a digipass the two challenge values are shown
 * and the code the device computes is typed instead.
 */
class OneTimePasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val channels = RadioGroup(context).apply { orientation = HORIZONTAL }
    private val phoneButton = RadioButton(context).apply { id = View.generateViewId() }
    private val emailButton = RadioButton(context).apply { id = View.generateViewId() }
    private val challengeView = TextView(context).apply { visibility = View.GONE }
    private val codeInput = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        setHint(R.string.sca_otp_code_hint)
        visibility = View.GONE
    }
    private val resendButton = TextView(context).apply {
        setText(R.string.sca_otp_resend)
        visibility = View.GONE
    }

    private var otpType: AuthMethod? = null
    private var listener: OneTimePasswordListener? = null

    /** Where the resend of the code stands; WAITING from [restartTimer] until the wait ends. */
    internal var otpState: ResendState = ResendState.NORMAL
        private set

    private val endWait = Runnable { applyState(ResendState.RESEND) }

    init {
        orientation = VERTICAL
        channels.addView(phoneButton)
        channels.addView(emailButton)
        addView(channels, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(challengeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(codeInput, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(resendButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        phoneButton.setOnClickListener { select(AuthMethod.PHONE) }
        emailButton.setOnClickListener { select(AuthMethod.EMAIL) }
    }

    /** The method chosen for the code: PHONE or EMAIL, DIGIPASS once challenge values are set. */
    fun getOtpType(): AuthMethod? = otpType

    fun getCodeText(): String = codeInput.text.toString()

    fun setCodeText(code: String) {
        codeInput.setText(code)
    }

    fun clearCode() {
        codeInput.text = null
    }

    fun setOneTimePasswordListener(listener: OneTimePasswordListener?) {
        this.listener = listener
    }

    /** The same, for a plain callback. */
    internal fun setOneTimePasswordListener(listener: Listener) {
        this.listener = object : OneTimePasswordListener {
            override fun onOtpRequested() = listener.execute()
        }
    }

    fun setResendButtonClickListener(listener: View.OnClickListener?) {
        resendButton.setOnClickListener(listener)
    }

    fun setPhoneEnabled(enabled: Boolean) {
        phoneButton.isEnabled = enabled
        phoneButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setPhoneNumber(phoneNumber: String) {
        phoneButton.text = context.getString(R.string.sca_otp_send_sms, phoneNumber)
    }

    fun setEmailEnabled(enabled: Boolean) {
        emailButton.isEnabled = enabled
        emailButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setEmailAddress(email: String) {
        emailButton.text = context.getString(R.string.sca_otp_send_mail, email)
    }

    /** Shows the two digipass challenge values; the code input appears with [showInput]. */
    fun setValues(firstValue: String, secondValue: String) {
        otpType = AuthMethod.DIGIPASS
        channels.visibility = View.GONE
        challengeView.text = context.getString(R.string.sca_digipass_challenge, firstValue, secondValue)
        challengeView.visibility = View.VISIBLE
    }

    fun showInput() {
        codeInput.visibility = View.VISIBLE
    }

    /** Chooses the phone, as if the user picked it. */
    fun selectPhone() {
        phoneButton.isChecked = true
        select(AuthMethod.PHONE)
    }

    /** A digipass code only: no channel to choose, the code input is shown at once. */
    fun selectDigipass() {
        otpType = AuthMethod.DIGIPASS
        channels.visibility = View.GONE
        codeInput.text = null
        codeInput.visibility = View.VISIBLE
    }

    /** After a resend: no new resend and no input until [RESEND_WAIT_MS] have passed. */
    fun restartTimer() {
        removeCallbacks(endWait)
        applyState(ResendState.WAITING)
        postDelayed(endWait, RESEND_WAIT_MS)
    }

    /** The code typed was refused or too short. */
    fun showError() {
        applyState(ResendState.INCORRECT)
        codeInput.error = context.getString(R.string.sso_otp_code_incorrect)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(endWait)
        super.onDetachedFromWindow()
    }

    private fun applyState(state: ResendState) {
        otpState = state
        codeInput.visibility = state.codeInputVisibility
        resendButton.visibility = state.resendButtonVisibility
        resendButton.isEnabled = state.resendButtonEnabled
    }

    /** Back to the first state: no method chosen, no challenge, no code. */
    fun reset() {
        removeCallbacks(endWait)
        otpState = ResendState.NORMAL
        otpType = null
        channels.clearCheck()
        channels.visibility = View.VISIBLE
        challengeView.text = null
        challengeView.visibility = View.GONE
        codeInput.text = null
        codeInput.visibility = View.GONE
        resendButton.visibility = View.GONE
        resendButton.isEnabled = true
    }

    private fun select(method: AuthMethod) {
        otpType = method
        codeInput.text = null
        codeInput.visibility = View.VISIBLE
        resendButton.visibility = View.VISIBLE
        listener?.onOtpRequested()
    }

    private companion object {
        const val RESEND_WAIT_MS = 30_000L
    }
}
