/*
 * Runs the real NotificationBroadcastReceiver without generated Hilt code, because the test
 * Application returns a hand-built component that injects a PushNotificationManager. Each test
 * calls onReceive directly with the intent that buildAction builds for the given action, then
 * inspects the Robolectric shadow of the system NotificationManager. The receive case looks the
 * notification up with MessageTag as the tag and the hash of MessageId as the id.
 */
package ge.bog.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.deeplink.ExternalEventRouter
import app.deeplink.NotificationEvent
import app.deeplink.NotificationReceiverInjector
import app.deeplink.PushNotificationManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecases.ParseDynamicLinkUseCase

/**
 * Push display: a RECEIVE broadcast built as MessagingService builds it is injected
 * through the receiver's Hilt base and shown as a system notification; DELETE shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationBroadcastReceiverTest.TestApp::class)
class NotificationBroadcastReceiverTest {

    /**
     * Whatever asks the application for its generated component gets an object that implements
     * only the receiver's injector interface.
     */
    class TestApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : NotificationBroadcastReceiverInjector {
            override fun injectNotificationBroadcastReceiver(receiver: NotificationBroadcastReceiver) {
                val context: Context = this@TestApp
                // A new PushNotificationManager is built on every injection, over the app context,
                // the compat manager and a router with an empty map.
                NotificationReceiverInjector.injectNotificationHandler(
                    receiver,
                    PushNotificationManager(
                        context,
                        NotificationManagerCompat.from(context),
                        ExternalEventRouter(context, emptyMap(), ParseDynamicLinkUseCase()),
                    ),
                )
            }
        }
    }

    private val context: Application = RuntimeEnvironment.getApplication()
    private val event = NotificationEvent.PushNotification(
        "Payment received", "GEL 100 credited", mapOf("MessageId" to "42", "MessageTag" to "payments")
    )

    /**
     * A new receiver is made for each delivery, so injection runs again every time.
     */
    private fun deliver(action: String) = NotificationBroadcastReceiver()
        .onReceive(context, NotificationBroadcastReceiver.buildAction(context, action, event).intent)

    @Test
    fun receiveShowsNotificationUnderMessageTagAndId() {
        deliver("ge.bog.shared.intent.action.PUSH_NOTIFICATION_RECEIVE")

        val shadow = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The lookup expects tag "payments" from MessageTag and id "42".hashCode() from MessageId;
        // a different tag or id returns no notification and the extras read fails.
        val notification = shadow.getNotification("payments", "42".hashCode())
        assertEquals("Payment received", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("GEL 100 credited", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun deleteShowsNothing() {
        deliver("ge.bog.shared.intent.action.PUSH_NOTIFICATION_DELETE")

        // An empty list means nothing was posted under any tag or id.
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
