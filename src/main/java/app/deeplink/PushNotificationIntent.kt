/*
 * Stores a PushNotification on an Intent and reads it back. The title and body go under internal
 * extra keys, and the payload bundle is merged into the extras.
 */
package app.deeplink

import android.content.Intent
import android.os.Bundle

/**
 * All extras become data, so the internal title and body keys also end up inside data.
 */
fun Intent.readPushNotification() = NotificationEvent.PushNotification(
    title = getStringExtra("message_title_internal"),
    body = getStringExtra("message_body_internal"),
    data = this.extras ?: Bundle(),
)

fun Intent.writePushNotification(value: NotificationEvent.PushNotification) {
    putExtra("message_title_internal", value.title)
    putExtra("message_body_internal", value.body)
    putExtras(value.data)
}
