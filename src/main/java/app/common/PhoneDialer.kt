/*
 * Opens an app chooser to dial the given number without placing the call; a null number or no
 * matching dialer makes it do nothing.
 */
package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object PhoneDialer {
    fun dialPhone(context: Context, phoneNumber: String?) {
        try {
            phoneNumber?.let {
                val intent = Intent.createChooser(
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")),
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
