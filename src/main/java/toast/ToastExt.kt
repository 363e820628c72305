package toast

import android.app.Activity
import android.widget.Toast

/**
 * Shows [message] as a short toast over this activity.
 */
fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * The same toast for callers that pass the activity explicitly.
 */
@JvmName("showToastFor")
fun showToast(activity: Activity, message: String) {
    activity.showToast(message)
}

/**
 * Shows [message] as an error-coloured toast over this activity.
 */
fun Activity.showErrorToast(message: String) {
    ToastUtils.showError(this, message)
}

@JvmName("showErrorToastFor")
fun showErrorToast(activity: Activity, message: String) {
    activity.showErrorToast(message)
}

/**
 * Shows [message] as a success-coloured toast over this activity.
 */
fun Activity.showSuccessToast(message: String) {
    ToastUtils.showSuccess(this, message)
}

@JvmName("showSuccessToastFor")
fun showSuccessToast(activity: Activity, message: String) {
    activity.showSuccessToast(message)
}
