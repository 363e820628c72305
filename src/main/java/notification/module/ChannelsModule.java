/*
 * Provides the ExternalEventRouter for dependency injection. It calls the NotificationModule's
 * createNotificationDispatcher with a context, a map from push categories to handler providers,
 * and the dynamic-link parsing use case, and it rejects a null result.
 */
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

public final class ChannelsModule implements Factory<ExternalEventRouter> {
    private final NotificationModule module;
    private final Provider<Context> contextProvider;
    /**
     * The map values are providers, so the router receives a handler source for each PushCategory
     * rather than a built handler.
     */
    private final Provider<Map<PushCategory, Provider<ExternalEventHandler>>> mapProvider;
    private final Provider<ParseDynamicLinkUseCase> parseDynamicLinkUseCaseProvider;

    public ChannelsModule(NotificationModule module, Provider<Context> contextProvider, Provider<Map<PushCategory, Provider<ExternalEventHandler>>> mapProvider, Provider<ParseDynamicLinkUseCase> parseDynamicLinkUseCaseProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapProvider = mapProvider;
        this.parseDynamicLinkUseCaseProvider = parseDynamicLinkUseCaseProvider;
    }

    @Override
    public ExternalEventRouter get() {
        // Resolves all three providers on every call and passes them, together with the held
        // module, to create.
        return create(module, contextProvider.get(), mapProvider.get(), parseDynamicLinkUseCaseProvider.get());
    }

    public static ExternalEventRouter create(NotificationModule notificationModule, Context context, Map<PushCategory, Provider<ExternalEventHandler>> map, ParseDynamicLinkUseCase parseDynamicLinkUseCase) {
        return Preconditions.checkNotNullFromProvides(notificationModule.createNotificationDispatcher(context, map, parseDynamicLinkUseCase));
    }
}
