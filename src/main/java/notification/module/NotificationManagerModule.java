package notification.module;

import android.content.Context;

import androidx.core.app.s0_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the compat notification manager for the given context.
 */
public final class NotificationManagerModule implements Factory<s0_2> {
    public static s0_2 create(NotificationModule notificationModule, Context context) {
        return Preconditions.checkNotNullFromProvides(notificationModule.provideNotificationManager(context));
    }
}
