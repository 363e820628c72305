/*
 * Builds ChatSessionController objects for dependency injection. The factory holds five providers,
 * and each get() resolves them and passes the results to newInstance, which calls the controller
 * constructor. The static create and newInstance methods let callers either wire the factory from
 * providers or build a controller directly from ready objects. Field names do not match their
 * types; configProvider, for instance, supplies the ChatStateHolder.
 */
package app.chat.presentation;

import chat.session.SessionCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import chat.usecases.CustomerChatAccess;

public final class ComponentFactory implements Factory<ChatSessionController> {
    private final Provider<ChatStateHolder> configProvider;
    private final Provider<ChatRepository> stateProvider;
    private final Provider<ChatSocketHandler> handlerProvider;
    private final Provider<SessionCache> contextProvider;
    private final Provider<CustomerChatAccess> sessionProvider;

    /**
     * Stores the providers without calling them, so building the factory creates no dependency.
     * They are bound by position, from provider to configProvider through provider5 to
     * sessionProvider.
     */
    public ComponentFactory(Provider<ChatStateHolder> provider,
                            Provider<ChatRepository> provider2,
                            Provider<ChatSocketHandler> provider3,
                            Provider<SessionCache> provider4,
                            Provider<CustomerChatAccess> provider5) {
        this.configProvider = provider;
        this.stateProvider = provider2;
        this.handlerProvider = provider3;
        this.contextProvider = provider4;
        this.sessionProvider = provider5;
    }

    public static ComponentFactory create(Provider<ChatStateHolder> provider,
                                          Provider<ChatRepository> provider2,
                                          Provider<ChatSocketHandler> provider3,
                                          Provider<SessionCache> provider4,
                                          Provider<CustomerChatAccess> provider5) {
        return new ComponentFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static ChatSessionController newInstance(ChatStateHolder configProvider,
                                                    ChatRepository stateProvider,
                                                    ChatSocketHandler handlerProvider,
                                                    SessionCache contextProvider,
                                                    CustomerChatAccess sessionProvider) {
        return new ChatSessionController(configProvider, stateProvider, handlerProvider,
                contextProvider, sessionProvider);
    }

    @Override
    public ChatSessionController get() {
        // Each call builds a new controller, resolving the providers left to right; a provider
        // that throws stops the call before any controller exists.
        return newInstance(this.configProvider.get(), this.stateProvider.get(), this.handlerProvider.get(), this.contextProvider.get(), this.sessionProvider.get());
    }
}
