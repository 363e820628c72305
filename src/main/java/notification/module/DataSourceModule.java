/*
 * Provides an ActivityHost for dependency injection by passing the ExternalEventRouter from its
 * provider to the NotificationModule's bindNotificationSource, rejecting a null result.
 */
package notification.module;

import app.deeplink.ExternalEventRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ui.navigation.ActivityHost;

public final class DataSourceModule implements Factory<ActivityHost> {
    private final NotificationModule module;
    /**
     * Supplies the ExternalEventRouter that create hands to bindNotificationSource.
     */
    private final Provider<ExternalEventRouter> notificationDispatcherProvider;

    public DataSourceModule(NotificationModule module, Provider<ExternalEventRouter> notificationDispatcherProvider) {
        this.module = module;
        this.notificationDispatcherProvider = notificationDispatcherProvider;
    }

    @Override
    public ActivityHost get() {
        return create(module, notificationDispatcherProvider.get());
    }

    /**
     * Static so the host can be built from an already resolved router; a null from the module
     * throws.
     */
    public static ActivityHost create(NotificationModule notificationModule, ExternalEventRouter notificationDispatcher) {
        return Preconditions.checkNotNullFromProvides(notificationModule.bindNotificationSource(notificationDispatcher));
    }
}
