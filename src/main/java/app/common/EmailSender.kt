/*
 * Opens an app chooser to compose an email to the given address; a null address or no matching app
 * makes it do nothing.
 */
package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object EmailSender {
    fun sendEmail(context: Context, address: String?) {
        try {
            address?.let {
                val intent = Intent.createChooser(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")),
                    null
                )
                // Lets a non-activity context start the chooser.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        } catch (_: ActivityNotFoundException) {
        }
    }
}
