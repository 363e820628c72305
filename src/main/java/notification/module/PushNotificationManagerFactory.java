/*
 * Provides a PushNotificationManager for dependency injection from the NotificationModule's
 * createNotificationHandler. get() resolves a context, a NotificationManagerCompat and an
 * ExternalEventRouter. create then passes them on in that order and rejects a null result with an
 * exception.
 */
package notification.module;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.deeplink.ExternalEventRouter;
import app.deeplink.PushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationManagerFactory implements Factory<PushNotificationManager> {
    private final NotificationModule module;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the NotificationManagerCompat, the second argument to createNotificationHandler.
     */
    private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;
    private final Provider<ExternalEventRouter> notificationDispatcherProvider;

    /**
     * Stores the module and the providers only; no dependency is resolved here.
     */
    public PushNotificationManagerFactory(NotificationModule module, Provider<Context> contextProvider, Provider<NotificationManagerCompat> notificationManagerCompatProvider, Provider<ExternalEventRouter> notificationDispatcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.notificationManagerCompatProvider = notificationManagerCompatProvider;
        this.notificationDispatcherProvider = notificationDispatcherProvider;
    }

    @Override
    public PushNotificationManager get() {
        // Resolves the three providers in field order on every call.
        return create(module, contextProvider.get(), notificationManagerCompatProvider.get(), notificationDispatcherProvider.get());
    }

    /**
     * Static so a caller holding resolved values can build the manager without a factory instance.
     */
    public static PushNotificationManager create(NotificationModule notificationModule,
                                                 Context context,
                                                 NotificationManagerCompat notificationManagerCompat,
                                                 ExternalEventRouter notificationDispatcher) {
        return Preconditions.checkNotNullFromProvides(notificationModule.createNotificationHandler(context, notificationManagerCompat, notificationDispatcher));
    }
}
