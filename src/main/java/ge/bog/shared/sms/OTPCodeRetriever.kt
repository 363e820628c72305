/*
 * Turns an incoming SMS into a one-time code published through observeCode. start asks Play
 * services to listen for one message and registers the receiver once, with the registered flag
 * keeping registration and removal paired. The receiver turns each broadcast's status into a
 * RequestResult on the LiveData. stop unregisters the receiver, and it also runs by itself when
 * the lifecycle owner is destroyed, so start must come before a message can be seen.
 */
package ge.bog.shared.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import ge.bog.shared.RequestResult
import java.util.concurrent.TimeoutException

/**
 * Reads a one-time code from an incoming SMS through Play services' SMS Retriever: [start] asks the
 * retriever to listen and registers for its broadcast; the first run of four or more digits in the
 * message is the code. The retriever stops when its lifecycle owner is destroyed.
 */
class OTPCodeRetriever private constructor(private val context: Context, lifecycleOwner: LifecycleOwner) {

    /**
     * Broadcasts are delivered on the main thread because no handler is given at registration,
     * which is why value is set directly rather than posted.
     */
    private val code = MutableLiveData<RequestResult<String>>()
    /**
     * unregisterReceiver throws for a receiver that is not registered, so stop checks this flag
     * first; start uses it so the receiver is never registered twice.
     */
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
            val extras = intent.extras ?: return
            // A broadcast without a Status is dropped and the last result stays in place.
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
            code.value = when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
                    // The first run of four or more digits wins: in "Code 12 345678" the "12" is
                    // too short, so the code is "345678".
                    CODE.find(message)?.let { RequestResult.Success(it.value, REQUEST_CODE) }
                        ?: RequestResult.Error(IllegalArgumentException("No code in the message"), REQUEST_CODE, null)
                }
                // Any code other than success or timeout becomes an error carrying the status
                // message.
                CommonStatusCodes.TIMEOUT -> RequestResult.Error(TimeoutException(), REQUEST_CODE, null)
                else -> RequestResult.Error(IllegalStateException(status.statusMessage), REQUEST_CODE, null)
            }
        }
    }

    init {
        // Because this is attached at construction, callers never need to call stop themselves.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stop()
        })
    }

    fun observeCode(): LiveData<RequestResult<String>> = code

    fun start() {
        // This runs on every start, even when already registered, so a repeated start arms a new
        // listen.
        SmsRetriever.getClient(context).startSmsRetriever()
        if (registered) return
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From Android 13 on, a runtime receiver must state whether it is exported. The sender is
        // Play services, another app, so it is exported but limited to holders of SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
        registered = true
    }

    fun stop() {
        if (!registered) return
        context.unregisterReceiver(receiver)
        registered = false
    }

    object Instance {
        /**
         * Each call builds a new retriever with its own LiveData and receiver, so nothing is
         * shared between callers.
         */
        fun get(context: Context, lifecycleOwner: LifecycleOwner) = OTPCodeRetriever(context, lifecycleOwner)
    }

    private companion object {
        /**
         * Every result carries this same request code.
         */
        const val REQUEST_CODE = 0
        val CODE = Regex("\\d{4,}")
    }
}
