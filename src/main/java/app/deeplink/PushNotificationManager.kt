/*
 * Posts system notifications for push messages and forwards events to ExternalEventRouter for
 * in-app handling. show makes sure the default channel exists, then builds a notification whose
 * tap and dismiss each send a broadcast that carries the event through
 * NotificationBroadcastReceiver. It posts the notification under the message's tag and an id taken
 * from its MessageId. A shared companion counter supplies request codes so that the two
 * PendingIntents, and those of other notifications, stay distinct.
 */
package app.deeplink

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import ge.bog.notifications.NotificationBroadcastReceiver
import java.util.concurrent.atomic.AtomicInteger

class PushNotificationManager(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val notificationDispatcher: ExternalEventRouter,
) {
    companion object NotificationIdGenerator {

        /**
         * Lives in the companion, so every instance shares it.
         */
        private val idCounter = AtomicInteger(0)

        // Returns the current value and wraps the counter back to 1 past Short.MAX_VALUE
        private fun nextValue(): Int {
            // The first call returns 0. After 32767 is returned, the next call returns 1.
            val current = idCounter.get()
            val next = current + 1
            idCounter.set(if (next > Short.MAX_VALUE) 1 else next)
            return current
        }
    }

    /**
     * On API 26 and above the channel is registered on every call, which is harmless for an
     * existing id. Below that, only the id is used, and the builder ignores it.
     */
    private fun createChannel(): String {
        val id = context.getString(R.string.default_notification_channel_id)
        val name = context.getString(R.string.default_notification_channel_name)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(mChannel)
        }

        return id
    }

    fun dispatch(event: NotificationEvent.PushNotification) {
        notificationDispatcher.relaunchWithEvent(event)
    }

    @SuppressLint("LaunchActivityFromNotification")
    fun show(
        event: NotificationEvent.PushNotification,
    ) {
        val channelId = createChannel()
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_notification)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setAutoCancel(true)
            setContentTitle(event.title)
            setContentText(event.body)
            setStyle(NotificationCompat.BigTextStyle().bigText(event.body))
            // The light and accent colour share the primary colour, and the light blinks 500 ms on
            // and 500 ms off.
            val color = ContextCompat.getColor(context, R.color.colorPrimary)
            setLights(color, 500, 500)
            setColor(color)
            val openIntent = NotificationBroadcastReceiver.buildAction(
                context = context,
                action = "ge.bog.shared.intent.action.PUSH_NOTIFICATION_OPEN",
                notificationEvent = event,
            ).intent
            // FLAG_IMMUTABLE is only available from API 23. FLAG_UPDATE_CURRENT refreshes the
            // extras of a matching existing PendingIntent.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            setContentIntent(
                PendingIntent.getBroadcast(context, NotificationIdGenerator.nextValue(), openIntent, flags)
            )
            val deleteIntent = NotificationBroadcastReceiver.buildAction(
                context = context,
                action = "ge.bog.shared.intent.action.PUSH_NOTIFICATION_DELETE",
                notificationEvent = event,
            ).intent
            setDeleteIntent(
                PendingIntent.getBroadcast(context, NotificationIdGenerator.nextValue(), deleteIntent, flags)
            )
        }

        val tag = event.messageTag
        // If MessageId is missing, the current time in milliseconds, truncated to Int, serves as
        // the id. A repeated tag and MessageId replaces the posted notification in place.
        val id = event.messageId?.hashCode() ?: System.currentTimeMillis().toInt()
        notificationManager.notify(tag, id, builder.build())
    }

    /**
     * Does nothing; the event is not used.
     */
    @Suppress("UNUSED_PARAMETER")
    fun cancel(event: NotificationEvent.PushNotification) {
        /* no-op */
    }
}
