/*
 * Drives the ZalbetiaDigital SDK's intercept from three flags: whether callers enabled it, whether
 * a dialog paused it, and whether user data has been sent. The SDK intercept is switched on only
 * when it is enabled, not paused and data is present. Each switch also mirrors the state as the
 * "enableIntercept" custom parameter. Events queued through sendEventOnNextIntercept wait in
 * pendingActions and are drained whenever applyInterceptEnabled runs. init hands the SDK the token
 * from resources and, on success, records buildType.
 */
package app.zalbetia

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.feedback.ZalbetiaData
import app.logging.Logger
import app.preferences2.AppSettings
import app.resources.ids2.ResourceIds
import com.zalbetia.digital.mobilesdk.MDExternalError
import com.zalbetia.digital.mobilesdk.MDResultCallback
import com.zalbetia.digital.mobilesdk.ZalbetiaDigital
import ge.bog.analytics.zalbetia.ZalbetiaInterceptor
import ge.bog.shared.data.model.M4BLocaleType
import java.math.RoundingMode
import java.util.ArrayDeque
import java.util.Queue

class ZalbetiaDigitalHelper(
    private val appPreferences: AppSettings
) : ZalbetiaHelper {

    /**
     * Set by enableIntercept and cleared only by disableIntercept; pausing leaves it true.
     */
    private var interceptEnabled = false
    /**
     * Becomes true only while enabled; disableIntercept clears it, so a later resumeIntercept does
     * nothing.
     */
    private var interceptPaused = false
    /**
     * Reflects whether the last setUserData call got non-null data; while false the intercept
     * stays off.
     */
    private var dataSent = false

    // Actions run the next time the intercept is enabled
    private val pendingActions: Queue<Runnable> = ArrayDeque()

    /**
     * A positive delay posts the event on the main looper, e.g. 500 sends it half a second later;
     * zero or a negative value sends it at once on the calling thread.
     */
    override fun sendEvent(event: String, delayMs: Long) {
        Logger.log("sendEvent() $event")
        if (delayMs > 0L) {
            Handler(Looper.getMainLooper()).postDelayed({ setCustomParameter("event", event) }, delayMs)
        } else {
            setCustomParameter("event", event)
        }
    }

    /**
     * Ignored while not enabled, so a dialog opening before enableIntercept records no pause.
     */
    override fun pauseIntercept() {
        if (interceptEnabled) {
            interceptPaused = true
            applyInterceptDisabled()
        }
    }

    override fun disableIntercept() {
        Logger.log("disableIntercept()")
        interceptEnabled = false
        interceptPaused = false
        applyInterceptDisabled()
    }

    /**
     * The action waits for the next switch-on even if the intercept is already on, then goes
     * through sendEvent with no delay.
     */
    override fun sendEventOnNextIntercept(event: String) {
        Logger.log("sendEventOnNextIntercept() $event")
        pendingActions.offer { sendEvent(event) }
    }

    /**
     * Switches the SDK on only if user data is present and no pause is active; otherwise
     * setUserData or resumeIntercept does it later.
     */
    override fun enableIntercept() {
        Logger.log("enableIntercept()")
        interceptEnabled = true
        if (dataSent && !interceptPaused) {
            applyInterceptEnabled()
        }
    }

    /**
     * Null data clears dataSent and forces the SDK off even while enabled.
     */
    override fun setUserData(data: ZalbetiaData?) {
        if (data != null) {
            // Both key fields are floored to whole numbers before conversion, e.g. 12345.9 becomes
            // "12345".
            setCustomParameters(
                hashMapOf<String, Any?>(
                    "OrganizationKey" to data.customerId?.setScale(0, RoundingMode.FLOOR).toString(),
                    "clientKey" to data.responseClientKey?.setScale(0, RoundingMode.FLOOR).toString(),
                    "OrganizationName" to data.companyName,
                    "OrganizationNameEn" to data.companyNameEng,
                    "clientType" to data.clientType,
                    "nameGeo" to data.firstName,
                    "nameEng" to data.firstNameEng,
                    "surnameGeo" to data.lastName,
                    "surnameEng" to data.lastNameEng,
                    "phone1" to data.financialPhoneNumber,
                    "phone2" to data.mobileNumber,
                    "ORganizationMail" to data.companyEmail,
                    "CompanyMail" to data.responseEmail,
                    "age" to data.age.toString(),
                    "sex" to data.sex,
                    "segment" to data.individualSegment,
                    "OrganizationSegment" to data.clientSegment,
                    "loyalty" to data.loyalty,
                    "language" to when (appPreferences.getLanguage()) {
                        // Only KA and EN map to a code; any other locale sends null.
                        M4BLocaleType.KA -> "ka"
                        M4BLocaleType.EN -> "en"
                        else -> null
                    },
                    "clientLanguage" to data.preferredLanguage,
                    "isStaff" to data.isStaff,
                    "companyInn" to data.companyInn
                )
            )
            // Marked before the check so that a later enableIntercept can also switch the SDK on.
            dataSent = true
            if (interceptEnabled && !interceptPaused) {
                applyInterceptEnabled()
            }
        } else {
            dataSent = false
            applyInterceptDisabled()
        }
    }

    /**
     * Acts only after a pause; if data was cleared meanwhile, the intercept stays off until
     * setUserData supplies new data.
     */
    override fun resumeIntercept() {
        if (interceptPaused) {
            interceptPaused = false
            if (dataSent) {
                applyInterceptEnabled()
            }
        }
    }

    override fun init(application: Application, buildType: String) {
        ZalbetiaDigital.init(
            application,
            application.getString(ResourceIds.zalbetia_api_token),
            object : MDResultCallback {
                override fun onError(error: MDExternalError?) {
                    Log.e("MEDALIA", error?.message ?: "zalbetia failed to init")
                }

                override fun onSuccess() {
                    // Runs only after a successful init, so buildType is never set if init fails.
                    setCustomParameter("buildType", buildType)
                }
            }
        )
    }

    override fun trackFragment(component: Fragment) {
        observeLifecycle(component)
    }

    /**
     * A lifecycle that is already DESTROYED gets no interceptor attached.
     */
    private fun observeLifecycle(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            ZalbetiaInterceptor.Factory.attach(lifecycle, this@ZalbetiaDigitalHelper)
        }
    }

    fun setCustomParameter(key: String, value: Any) {
        Logger.log("ZalbetiaDigital.setCustomParameter() [$key;$value]")
        ZalbetiaDigital.setCustomParameter(key, value)
    }

    /**
     * Unlike setCustomParameter, this bulk call is not logged, so user data passed here does not
     * reach Logger output.
     */
    fun setCustomParameters(parameters: HashMap<String, Any?>) {
        ZalbetiaDigital.setCustomParameters(parameters)
    }

    /**
     * Calls the SDK and sends the flag even if the intercept was already off.
     */
    private fun applyInterceptDisabled() {
        Logger.log("ZalbetiaDigital.disableIntercept()")
        ZalbetiaDigital.disableIntercept()

        setCustomParameter("enableIntercept", false)
    }

    private fun applyInterceptEnabled() {
        Logger.log("ZalbetiaDigital.enableIntercept()")
        ZalbetiaDigital.enableIntercept()

        setCustomParameter("enableIntercept", true)
        // Each queued action runs once and is removed, so the queue is empty after every
        // switch-on.
        while (pendingActions.isNotEmpty()) {
            pendingActions.poll()?.run()
        }
    }
}
