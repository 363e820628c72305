/*
 * Declares the operations that switch the intercept on, off, paused and resumed, feed it events
 * and user data, and attach it to fragments.
 */
package app.zalbetia

import android.app.Application
import androidx.fragment.app.Fragment
import app.feedback.ZalbetiaData

interface ZalbetiaHelper {
    /**
     * delayMs defaults to zero, which sends the event immediately.
     */
    fun sendEvent(event: String, delayMs: Long = 0L)

    fun pauseIntercept()

    fun disableIntercept()
    fun sendEventOnNextIntercept(event: String)
    fun enableIntercept()
    fun setUserData(data: ZalbetiaData?)
    fun resumeIntercept()
    fun init(application: Application, buildType: String)
    fun trackFragment(component: Fragment)
}
