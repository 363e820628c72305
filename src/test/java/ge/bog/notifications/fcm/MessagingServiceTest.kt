package ge.bog.notifications.fcm

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.deeplink.readPushNotification
import com.google.firebase.messaging.RemoteMessage
import ge.bog.businessbank.App
import ge.bog.notifications.NotificationBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * FCM messaging service as the started program injects it: a push with a notification
 * part is passed on as the RECEIVE broadcast to the app's notification receiver, a data-only push
 * is dropped, and a new FCM token is saved in the app's preferences; Play services' RECEIVE intent reaches
 * firebase-messaging's own receiver.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class MessagingServiceTest : LocalServerApp() {

    private fun push(notification: Boolean) = RemoteMessage(Bundle().apply {
        if (notification) {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Payment received")
            putString("gcm.n.body", "GEL 100 credited")
        }
        putString("MessageId", "42")
    })

    @Test
    fun notificationPushIsBroadcastDataOnlyIsDroppedAndNewTokenIsSaved() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        shadowOf(app).clearBroadcastIntents()

        service.onMessageReceived(push(notification = false))
        assertEquals(emptyList<Any>(), shadowOf(app).broadcastIntents)

        service.onMessageReceived(push(notification = true))
        val broadcast = shadowOf(app).broadcastIntents.single()
        assertEquals("ge.bog.shared.intent.action.PUSH_NOTIFICATION_RECEIVE", broadcast.action)
        assertEquals(NotificationBroadcastReceiver::class.java.name, broadcast.component?.className)
        val event = broadcast.readPushNotification()
        assertEquals(listOf("Payment received", "GEL 100 credited", "42"), listOf(event.title, event.body, event.data.getString("MessageId")))

        service.onNewToken("fcm-token-7")
        val deadline = System.currentTimeMillis() + 10_000
        while (app.appPreferences.getFcmToken2() != "fcm-token-7" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("fcm-token-7", app.appPreferences.getFcmToken2())

        // Play services delivers pushes through firebase-messaging's receiver, which the manifest declares with its permission.
        val receiver = app.packageManager.queryBroadcastReceivers(
            Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName), 0).single().activityInfo
        assertEquals(listOf("com.google.firebase.iid.FirebaseInstanceIdReceiver", "com.google.android.c2dm.permission.SEND"),
            listOf(receiver.name, receiver.permission))
        assertTrue(BroadcastReceiver::class.java.isAssignableFrom(Class.forName(receiver.name)))
    }
}
