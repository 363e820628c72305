package notification.module;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.deeplink.ExternalEventRouter;
import app.deeplink.PushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates the push notification manager. It needs the compat manager and router already built.
 */
public final class NotificationModule2 implements Factory<PushNotificationManager> {
    public static PushNotificationManager create(NotificationModule notificationModule,
                                                 Context context,
                                                 NotificationManagerCompat notificationManagerCompat,
                                                 ExternalEventRouter notificationDispatcher) {
        return Preconditions.checkNotNullFromProvides(notificationModule.createNotificationHandler(context, notificationManagerCompat, notificationDispatcher));
    }
}
