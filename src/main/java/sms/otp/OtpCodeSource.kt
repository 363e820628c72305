/*
 * Supplies SMS one-time codes as live text. createBinding gets an OTPCodeRetriever for the given
 * context and lifecycle owner and maps its code stream to nullable strings. The returned session
 * starts the retriever on start and stops it on unbind.
 */
package sms.otp

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.res.ids.LiveStringBinder
import ge.bog.shared.sms.OTPCodeRetriever
import ge.bog.shared.valueOr

class OtpCodeSource : LiveStringBinder() {

    override fun createBinding(
        context: Context,
        lifecycleOwner: LifecycleOwner
    ): LiveStringBinder.LiveStringBinding {
        val otpRetriever = OTPCodeRetriever.Instance.get(context, lifecycleOwner)
        // valueOr is given null as its fallback, so the text stream emits null for results that
        // carry no code.
        val otpStringData = otpRetriever.observeCode().map { it.valueOr(null) }
        return OtpCodeSession(otpStringData, otpRetriever)
    }

    private class OtpCodeSession(
        private val data: LiveData<String?>,
        private val retriever: OTPCodeRetriever
    ) : LiveStringBinder.LiveStringBinding {

        override val text: LiveData<String?> get() = data

        override fun start() {
            retriever.start()
        }

        override fun unbind() {
            retriever.stop()
        }
    }
}
