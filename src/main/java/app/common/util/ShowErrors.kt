package app.common.util

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ge.bog.shared.R
import ge.bog.sso_client.network.ApiException
import ge.bog.sso_client.network.ConnectionFailedException
import xl.showError

/**
 * Shows each error this source reports in an error dialog over [activity] while [owner] is
 * active: the server's own text for a refusal, the network text when the server could not be
 * reached, the default text otherwise.
 */
fun LiveData<Throwable>.showErrors(owner: LifecycleOwner, activity: Activity) {
    observe(owner) { error ->
        val message = when (error) {
            is ConnectionFailedException -> activity.getString(R.string.common_network_error)
            is ApiException -> error.userMessage ?: activity.getString(R.string.default_error_message)
            else -> activity.getString(R.string.default_error_message)
        }
        activity.showError(message)
    }
}
