/*
 * Opens an app chooser for writing an SMS to a number, and does nothing if the number is null or
 * no app can handle it.
 */
package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Utility for starting SMS application.
 *
 */
object SmsLauncher {

    /**
     * Starts SMS activity.
     *
     */
    fun sendSms(context: Context, phoneNumber: String?) {
        if (phoneNumber == null) {
            return
        }
        try {
            // The smsto: scheme only sets the recipient and adds no message text.
            val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber"))
            val chooserIntent = Intent.createChooser(smsIntent, null)
            // NEW_TASK allows the chooser to start from a context that is not an Activity.
            chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(chooserIntent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
