package notification.module;

import android.content.Context;

import androidx.core.app.s0_2;

import le.c_2;
import le.f_2;

/**
 * Provides the compat notification manager for the given context.
 */
public final class NotificationManagerModule implements c_2<s0_2> {
    public static s0_2 create(NotificationModule notificationModule, Context context) {
        return f_2.d(notificationModule.provideNotificationManager(context));
    }
}
