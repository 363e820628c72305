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
