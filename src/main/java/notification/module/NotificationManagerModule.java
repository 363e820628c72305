package notification.module;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the compat notification manager for the given context.
 */
public final class NotificationManagerModule implements Factory<NotificationManagerCompat> {
    public static NotificationManagerCompat create(NotificationModule notificationModule, Context context) {
        return Preconditions.checkNotNullFromProvides(notificationModule.provideNotificationManager(context));
    }
}
