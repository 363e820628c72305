package ge.bog.notifications.fcm

import app.deeplink.NotificationEvent
import com.google.firebase.messaging.RemoteMessage
import ge.bog.notifications.NotificationBroadcastReceiver
import ge.bog.shared.rx.RxLifecycle
import javax.inject.Inject
import jy.bindToRxLifecycle
import jy.observeOnMainCompletable
import rxutils.subscribeOnIoCompletable
import usecases.SaveFcmTokenUseCase

class MessagingService : MessagingServiceBase() {
    @Inject internal lateinit var syncFcmTokenUseCase: SaveFcmTokenUseCase
    private val lifecycle = RxLifecycle.create()

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the lifecycle drops any token save still running when the service is
        // destroyed.
        lifecycle.dispose()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part and are dropped here without any broadcast.
        remoteMessage.notification?.let {
            NotificationBroadcastReceiver.buildAction(
                applicationContext,
                "ge.bog.shared.intent.action.PUSH_NOTIFICATION_RECEIVE",
                NotificationEvent.PushNotification(it.title, it.body, remoteMessage.data)
            ).send()
        }
    }

    override fun onNewToken(token: String) {
        syncFcmTokenUseCase.saveToken(token)
            .onErrorComplete()
            .subscribeOnIoCompletable()
            .observeOnMainCompletable()
            .subscribe()
            .bindToRxLifecycle(lifecycle)
    }
}
