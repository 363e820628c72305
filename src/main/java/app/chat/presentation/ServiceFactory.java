/*
 * Builds ChatRepository objects for dependency injection from seven providers: ChatStateHolder,
 * ChatApi, the coroutine REST service, ChatMapper, the session cache, the ChatGetToken use case
 * and AccountPreferences. get() resolves them left to right and passes them through newInstance
 * into the repository constructor in that same order. Field names do not follow their types:
 * gsonProvider, for example, supplies ChatGetToken, and clientProvider supplies
 * AccountPreferences.
 */
package app.chat.presentation;

import chat.api.ChatApi;
import chat.api.ChatRestCoroutinesService;

import chat.session.SessionCache;

import app.chat.di.AccountPreferences;

import dagger.internal.Factory;

import app.chat.mapper.ChatMapper;

import javax.inject.Provider;

import chat.usecases.ChatGetToken;

public final class ServiceFactory implements Factory<ChatRepository> {
    private final Provider<ChatStateHolder> configProvider;
    /**
     * Supplies the ChatApi, the second repository constructor argument.
     */
    private final Provider<ChatApi> writerProvider;
    /**
     * Supplies the ChatRestCoroutinesService, the third constructor argument.
     */
    private final Provider<ChatRestCoroutinesService> readerProvider;
    private final Provider<ChatMapper> filterProvider;
    private final Provider<SessionCache> contextProvider;
    private final Provider<ChatGetToken> gsonProvider;
    private final Provider<AccountPreferences> clientProvider;

    /**
     * Stores the providers only, bound by position from provider to provider7; nothing is resolved
     * here.
     */
    public ServiceFactory(Provider<ChatStateHolder> provider,
                               Provider<ChatApi> provider2,
                               Provider<ChatRestCoroutinesService> provider3,
                               Provider<ChatMapper> provider4,
                               Provider<SessionCache> provider5,
                               Provider<ChatGetToken> provider6,
                               Provider<AccountPreferences> provider7) {
        this.configProvider = provider;
        this.writerProvider = provider2;
        this.readerProvider = provider3;
        this.filterProvider = provider4;
        this.contextProvider = provider5;
        this.gsonProvider = provider6;
        this.clientProvider = provider7;
    }

    public static ServiceFactory create(Provider<ChatStateHolder> provider, Provider<ChatApi> provider2, Provider<ChatRestCoroutinesService> provider3, Provider<ChatMapper> provider4, Provider<SessionCache> provider5, Provider<ChatGetToken> provider6, Provider<AccountPreferences> provider7) {
        return new ServiceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Parameter names repeat the field names, so gsonProvider here is a ChatGetToken instance, not
     * a provider.
     */
    public static ChatRepository newInstance(ChatStateHolder configProvider, ChatApi writerProvider, ChatRestCoroutinesService readerProvider, ChatMapper filterProvider, SessionCache contextProvider, ChatGetToken gsonProvider, AccountPreferences clientProvider) {
        return new ChatRepository(configProvider, writerProvider, readerProvider, filterProvider, contextProvider, gsonProvider, clientProvider);
    }

    @Override
    public ChatRepository get() {
        // Each call returns a new repository; a provider that throws stops the call before
        // construction.
        return newInstance(this.configProvider.get(), this.writerProvider.get(), this.readerProvider.get(), this.filterProvider.get(), this.contextProvider.get(), this.gsonProvider.get(), this.clientProvider.get());
    }
}
