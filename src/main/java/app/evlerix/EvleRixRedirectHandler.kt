/*
 * Turns a deep link event into an EvleRix details screen. The query map's "parameters" entry is
 * parsed as JSON into a process ref, a return URL and an auth type, and the details activity is
 * then opened with those values. Any parse failure shows an invalid-QR toast and stops there. When
 * the caller is the configured sign-in activity, the secured start variant is used instead of the
 * plain one.
 */
package app.evlerix

import android.content.ComponentName
import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.NotificationEvent
import com.google.gson.Gson
import ge.bog.qrauthorization.domain.model.QueryParameters
import ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsActivity
import qrauthorization.R
import qr.login.AuthType
import qr.login.EvleRixParameters
import com.google.gson.reflect.TypeToken
import toast.ToastUtils

class EvleRixRedirectHandler(private val signInActivityComponent: ComponentName): ExternalEventHandler {

    override fun onDeepLink(caller: FragmentActivity, event: NotificationEvent.DeepLink) {
        // Every exception thrown while parsing is caught here, so a malformed link ends with a
        // toast and never opens the details activity.
        val params = try {
            parseQueryParameters(event.queryParams)
        } catch (e: Exception) {
            val errorMessage = caller.getString(R.string.qr_auth_invalid_qr)
            ToastUtils.showToast(caller, errorMessage)
            return
        }
        if (caller.componentName == signInActivityComponent)
            EvleRixDetailsActivity.startSecured(caller, params)
        else
            EvleRixDetailsActivity.start(caller, params)
    }

    override fun onNotification(caller: FragmentActivity, notification: NotificationEvent.PushNotification) {
        super<ExternalEventHandler>.onNotification(caller, notification)
    }

    private fun parseQueryParameters(queryParameters: Map<String, String?>?): EvleRixParameters {
        val queryParams = queryParameters?.get("parameters")
        if (queryParams.isNullOrEmpty())
            throw IllegalStateException("Query parameters is empty")
        val jsonBody = Gson().fromJson<QueryParameters>(queryParams, QueryParametersToken().type)
        if (jsonBody.isEmpty())
            throw IllegalStateException("Parameters is empty")
        // The ref must parse as a Long. For example, "42" gives 42L, while "abc" or a missing key
        // throws.
        val processRef = jsonBody.getValueOrNull("REDIRECT_PROCESS_REF")?.toLongOrNull()
            ?: throw IllegalStateException("Can't find process ref. parameter")
        // The return URL is optional and may stay null.
        val returnUrl = jsonBody.getValueOrNull("REDIRECT_PROCESS_URL")
        // Only the exact value "SCA" selects SCA. Any other value, or a missing key, falls back to
        // LOGIN.
        val type = if (jsonBody.getValueOrNull("QR_AUTH_TYPE") == "SCA") AuthType.SCA else AuthType.LOGIN
        return EvleRixParameters(processRef, returnUrl, type)
    }

    /**
     * Subclassing TypeToken keeps the generic QueryParameters type available to Gson at runtime.
     */
    private class QueryParametersToken : TypeToken<QueryParameters>()

    companion object Factory { }
}
