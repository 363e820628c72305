/*
 * Provides NotificationManagerCompat for dependency injection: get() resolves the context, and
 * create asks the NotificationModule's provideNotificationManager for the manager, throwing
 * instead of returning null.
 */
package notification.module;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerModule implements Factory<NotificationManagerCompat> {
    /**
     * Held directly, so every get() calls the same module instance.
     */
    private final NotificationModule module;
    private final Provider<Context> contextProvider;

    public NotificationManagerModule(NotificationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationManagerCompat get() {
        // The context is fetched from its provider anew on each call.
        return create(module, contextProvider.get());
    }

    public static NotificationManagerCompat create(NotificationModule notificationModule, Context context) {
        return Preconditions.checkNotNullFromProvides(notificationModule.provideNotificationManager(context));
    }
}
