package notification.module;

import android.content.Context;

import app.deeplink.ExternalEventHandler;
import app.deeplink.ExternalEventRouter;
import app.deeplink.PushCategory;

import usecases.ParseDynamicLinkUseCase;

import java.util.Map;

import le.c_2;
import le.f_2;

import t50.a_2;

/**
 * Builds the router from a map keyed by push category, whose handlers are resolved lazily through
 * providers.
 */
public final class ChannelsModule implements c_2<ExternalEventRouter> {
    public static ExternalEventRouter create(NotificationModule notificationModule, Context context, Map<PushCategory, a_2<ExternalEventHandler>> map, ParseDynamicLinkUseCase parseDynamicLinkUseCase) {
        return f_2.d(notificationModule.createNotificationDispatcher(context, map, parseDynamicLinkUseCase));
    }
}
