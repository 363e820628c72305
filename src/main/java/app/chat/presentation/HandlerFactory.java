package app.chat.presentation;

import chat.session.SessionCache;

import app.chat2.ChatLifecycleHandler;
import app.chat2.StompChatService;

import com.google.gson.f_2;

import le.c_2;

import mapper.ChatMapper;

import t50.a_2;

import chat.usecases.ChatGetToken;
import chat.usecases.DisposableProvider;

/**
 * Factory for BaseActivity that takes nine dependencies. The field names are unrelated to their
 * types, for example contextProvider holds the SessionCache.
 */
public final class HandlerFactory implements c_2<BaseActivity> {
    private final a_2<ChatStateHolder> configProvider;
    private final a_2<ChatRepository> stateProvider;
    private final a_2<StompChatService> channelsProvider;
    private final a_2<ChatLifecycleHandler> eventsProvider;
    private final a_2<ChatMapper> filterProvider;
    private final a_2<f_2> gsonProvider;
    private final a_2<SessionCache> contextProvider;
    private final a_2<ChatGetToken> serviceProvider;
    private final a_2<DisposableProvider> networkProvider;

    /**
     * The sessionCacheProvider parameter is stored in contextProvider. Arguments must follow the
     * declared type order.
     */
    public HandlerFactory(a_2<ChatStateHolder> configProvider,
                             a_2<ChatRepository> stateProvider,
                             a_2<StompChatService> channelsProvider,
                             a_2<ChatLifecycleHandler> eventsProvider,
                             a_2<ChatMapper> filterProvider,
                             a_2<f_2> gsonProvider,
                             a_2<SessionCache> sessionCacheProvider,
                             a_2<ChatGetToken> serviceProvider,
                             a_2<DisposableProvider> networkProvider) {
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.channelsProvider = channelsProvider;
        this.eventsProvider = eventsProvider;
        this.filterProvider = filterProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = sessionCacheProvider;
        this.serviceProvider = serviceProvider;
        this.networkProvider = networkProvider;
    }

    public static HandlerFactory create(a_2<ChatStateHolder> provider, a_2<ChatRepository> provider2, a_2<StompChatService> provider3, a_2<ChatLifecycleHandler> provider4, a_2<ChatMapper> provider5, a_2<f_2> provider6, a_2<SessionCache> provider7, a_2<ChatGetToken> provider8, a_2<DisposableProvider> provider9) {
        return new HandlerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * The positional order here must match the BaseActivity constructor. Reordering two parameters
     * of the same type would still compile but wire the wrong objects.
     */
    public static BaseActivity newInstance(ChatStateHolder chatStateHolder, ChatRepository chatRepository, StompChatService chatChannelsService, ChatLifecycleHandler appLifecycleEvents, ChatMapper chatProtocolFilter, f_2 gson, SessionCache sessionCache, ChatGetToken chatTokenService, DisposableProvider chatNetworkFacade) {
        return new BaseActivity(chatStateHolder, chatRepository, chatChannelsService, appLifecycleEvents, chatProtocolFilter, gson, sessionCache, chatTokenService, chatNetworkFacade);
    }

    /**
     * A fresh BaseActivity is built on each call, with all nine providers resolved in declaration
     * order.
     */
    @Override
    public BaseActivity get() {
        return newInstance(this.configProvider.get(), this.stateProvider.get(), this.channelsProvider.get(), this.eventsProvider.get(), this.filterProvider.get(), this.gsonProvider.get(), this.contextProvider.get(), this.serviceProvider.get(), this.networkProvider.get());
    }
}
