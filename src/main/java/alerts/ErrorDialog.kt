package alerts

import android.app.Activity
import toast.ToastUtils
import ui.status.Severity

/**
 * A short message over an activity, coloured by its severity: positive as success, negative as
 * error, warning as warning and info as a plain toast.
 */
class ErrorDialog private constructor(private val activity: Activity) {

    /**
     * How long the message stays; toasts show for their short duration either way.
     */
    enum class Duration { Short, Long }

    fun show(message: CharSequence?, severity: Severity, duration: Duration = Duration.Short) {
        when (severity) {
            Severity.POSITIVE -> ToastUtils.showSuccess(activity, message)
            Severity.NEGATIVE -> ToastUtils.showError(activity, message)
            Severity.WARNING -> ToastUtils.showWarning(activity, message)
            Severity.INFO -> ToastUtils.showToast(activity, message)
        }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): ErrorDialog = ErrorDialog(activity)
    }
}
