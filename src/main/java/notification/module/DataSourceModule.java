package notification.module;

import app.deeplink.ExternalEventRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ui.navigation.ActivityHost;

/**
 * Provides ActivityHost from the module's notification source bound to the router.
 */
public final class DataSourceModule implements Factory<ActivityHost> {
    public static ActivityHost create(NotificationModule notificationModule, ExternalEventRouter notificationDispatcher) {
        return Preconditions.checkNotNullFromProvides(notificationModule.bindNotificationSource(notificationDispatcher));
    }
}
