/*
 * Produces ChatSocketHandler instances for dependency injection from nine providers covering chat
 * state, the repository, the STOMP service, lifecycle events, message mapping, JSON, the session
 * cache, the token use case and a disposable source. get() resolves every provider and forwards
 * the values by position through newInstance to the handler constructor, while create offers a
 * static way to build the factory itself. No state is shared between calls beyond the stored
 * providers.
 */
package app.chat.presentation;

import chat.session.SessionCache;

import app.chat2.ChatLifecycleHandler;
import app.chat2.StompChatService;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.chat.mapper.ChatMapper;

import javax.inject.Provider;

import chat.usecases.ChatGetToken;
import chat.usecases.DisposableProvider;

/**
 * Factory for ChatSocketHandler that takes nine dependencies. The field names are unrelated to their
 * types, for example contextProvider holds the SessionCache.
 */
public final class HandlerFactory implements Factory<ChatSocketHandler> {
    private final Provider<ChatStateHolder> configProvider;
    private final Provider<ChatRepository> stateProvider;
    /**
     * Supplies the StompChatService that newInstance passes as its chatChannelsService argument.
     */
    private final Provider<StompChatService> channelsProvider;
    private final Provider<ChatLifecycleHandler> eventsProvider;
    /**
     * Supplies the ChatMapper, which is handed to the handler as chatProtocolFilter.
     */
    private final Provider<ChatMapper> filterProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<SessionCache> contextProvider;
    /**
     * Supplies the ChatGetToken use case, passed on as chatTokenService.
     */
    private final Provider<ChatGetToken> serviceProvider;
    /**
     * Supplies the DisposableProvider, passed on as chatNetworkFacade.
     */
    private final Provider<DisposableProvider> networkProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs, so creating the factory
     * triggers no dependency construction.
     */
    public HandlerFactory(Provider<ChatStateHolder> configProvider,
                             Provider<ChatRepository> stateProvider,
                             Provider<StompChatService> channelsProvider,
                             Provider<ChatLifecycleHandler> eventsProvider,
                             Provider<ChatMapper> filterProvider,
                             Provider<Gson> gsonProvider,
                             Provider<SessionCache> sessionCacheProvider,
                             Provider<ChatGetToken> serviceProvider,
                             Provider<DisposableProvider> networkProvider) {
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

    /**
     * Static twin of the constructor. Its numbered parameters map in order, so provider7 becomes
     * the SessionCache source and provider9 the DisposableProvider source.
     */
    public static HandlerFactory create(Provider<ChatStateHolder> provider, Provider<ChatRepository> provider2, Provider<StompChatService> provider3, Provider<ChatLifecycleHandler> provider4, Provider<ChatMapper> provider5, Provider<Gson> provider6, Provider<SessionCache> provider7, Provider<ChatGetToken> provider8, Provider<DisposableProvider> provider9) {
        return new HandlerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * The positional order here must match the ChatSocketHandler constructor. Reordering two parameters
     * of the same type would still compile but wire the wrong objects.
     */
    public static ChatSocketHandler newInstance(ChatStateHolder chatStateHolder, ChatRepository chatRepository, StompChatService chatChannelsService, ChatLifecycleHandler appLifecycleEvents, ChatMapper chatProtocolFilter, Gson gson, SessionCache sessionCache, ChatGetToken chatTokenService, DisposableProvider chatNetworkFacade) {
        return new ChatSocketHandler(chatStateHolder, chatRepository, chatChannelsService, appLifecycleEvents, chatProtocolFilter, gson, sessionCache, chatTokenService, chatNetworkFacade);
    }

    /**
     * A fresh ChatSocketHandler is built on each call, with all nine providers resolved in declaration
     * order.
     */
    @Override
    public ChatSocketHandler get() {
        // If any provider throws, the handler is never built and the providers later in the list
        // are not called.
        return newInstance(this.configProvider.get(), this.stateProvider.get(), this.channelsProvider.get(), this.eventsProvider.get(), this.filterProvider.get(), this.gsonProvider.get(), this.contextProvider.get(), this.serviceProvider.get(), this.networkProvider.get());
    }
}
