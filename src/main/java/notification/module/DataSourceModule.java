package notification.module;

import app.deeplink.ExternalEventRouter;

import le.c_2;
import le.f_2;

import ui.navigation.ActivityHost;

/**
 * Provides ActivityHost from the module's notification source bound to the router.
 */
public final class DataSourceModule implements c_2<ActivityHost> {
    public static ActivityHost create(NotificationModule notificationModule, ExternalEventRouter notificationDispatcher) {
        return f_2.d(notificationModule.bindNotificationSource(notificationDispatcher));
    }
}
