package ge.bog.notifications

import android.content.Context
import android.content.Intent
import app.deeplink.BaseBroadcastReceiver
import app.deeplink.NotificationEvent
import app.deeplink.PushNotificationManager
import app.deeplink.readPushNotification
import app.deeplink.writePushNotification
import javax.inject.Inject

class NotificationBroadcastReceiver : BaseBroadcastReceiver() {

    companion object {
        fun buildAction(
            context: Context,
            action: String,
            notificationEvent: NotificationEvent.PushNotification
        ): NotificationBroadcastAction {
            // Each read of intent builds a new Intent, so send() always carries the action and
            // notification event given here.
            return object : NotificationBroadcastAction {
                override fun send() {
                    // The permission string limits delivery to receivers holding that permission,
                    // not just this one.
                    context.sendBroadcast(
                        intent,
                        "ge.bog.notifications.permission.SEND_NOTIFICATION_INTENT"
                    )
                }

                override val intent: Intent
                    get() = Intent(context, NotificationBroadcastReceiver::class.java).apply {
                        this.action = action
                        writePushNotification(notificationEvent)
                    }
            }
        }
    }

    @Inject internal lateinit var notificationHandler: PushNotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Actions other than the three listed are ignored; each branch reads the notification back
        // from the extras written by buildAction.
        when (intent.action) {
            "ge.bog.shared.intent.action.PUSH_NOTIFICATION_RECEIVE" -> {
                notificationHandler.show(intent.readPushNotification())
            }
            "ge.bog.shared.intent.action.PUSH_NOTIFICATION_DELETE" -> {
                notificationHandler.cancel(intent.readPushNotification())
            }
            "ge.bog.shared.intent.action.PUSH_NOTIFICATION_OPEN" -> {
                notificationHandler.dispatch(intent.readPushNotification())
            }
        }
    }

    /**
     * Pairs the prepared intent with a way to broadcast it, so callers can either send it or use
     * the intent directly.
     */
    interface NotificationBroadcastAction {

        val intent: Intent

        fun send()
    }
}
