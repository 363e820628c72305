/*
 * Writes the message under "notificationDetails" and reads back "notificationId", "isDeleted" and
 * "isRead". These keys must match the ones NotificationDetailsActivity uses.
 */
package ge.bog.notifications.presentation.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import notification.PublicMessage

/**
 * Opens a message's details and reads back what happened to it there, under the extras
 * NotificationDetailsActivity sets. Leaving without a result (RESULT_CANCELED) gives null.
 */
class NotificationDetailsContract : ActivityResultContract<PublicMessage.Message, NotificationDetailsResult?>() {

    override fun createIntent(context: Context, input: PublicMessage.Message): Intent =
        Intent(context, NotificationDetailsActivity::class.java)
            .putExtra("notificationDetails", input)

    override fun parseResult(resultCode: Int, intent: Intent?): NotificationDetailsResult? {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null
        }
        // A field stays null when the activity did not set its extra. This lets the caller tell
        // "not reported" apart from false or 0.
        return NotificationDetailsResult(
            notificationId = if (intent.hasExtra("notificationId")) intent.getLongExtra("notificationId", 0L) else null,
            isDeleted = if (intent.hasExtra("isDeleted")) intent.getBooleanExtra("isDeleted", false) else null,
            isRead = if (intent.hasExtra("isRead")) intent.getBooleanExtra("isRead", false) else null,
        )
    }
}
