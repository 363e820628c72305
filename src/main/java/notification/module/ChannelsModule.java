package notification.module;

import android.content.Context;

import app.deeplink.ExternalEventHandler;
import app.deeplink.ExternalEventRouter;
import app.deeplink.PushCategory;

import usecases.ParseDynamicLinkUseCase;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the router from a map keyed by push category, whose handlers are resolved lazily through
 * providers.
 */
public final class ChannelsModule implements Factory<ExternalEventRouter> {
    public static ExternalEventRouter create(NotificationModule notificationModule, Context context, Map<PushCategory, Provider<ExternalEventHandler>> map, ParseDynamicLinkUseCase parseDynamicLinkUseCase) {
        return Preconditions.checkNotNullFromProvides(notificationModule.createNotificationDispatcher(context, map, parseDynamicLinkUseCase));
    }
}
