package app.chat.presentation;

import chat.api.ChatApi;
import chat.api.ChatRestCoroutinesService;

import chat.session.SessionCache;

import app.chat.di.AccountPreferences;

import le.c_2;

import mapper.ChatMapper;

import t50.a_2;

import chat.usecases.ChatGetToken;

/**
 * Builds ChatRepository from seven providers. Note that gsonProvider holds ChatGetToken and
 * clientProvider holds AccountPreferences.
 */
public final class ServiceFactory implements c_2<ChatRepository> {
    private final a_2<ChatStateHolder> configProvider;
    private final a_2<ChatApi> writerProvider;
    private final a_2<ChatRestCoroutinesService> readerProvider;
    private final a_2<ChatMapper> filterProvider;
    private final a_2<SessionCache> contextProvider;
    private final a_2<ChatGetToken> gsonProvider;
    private final a_2<AccountPreferences> clientProvider;

    /**
     * The constructor stores the providers positionally, so provider6 is the token use case, not a
     * JSON instance.
     */
    public ServiceFactory(a_2<ChatStateHolder> provider,
                               a_2<ChatApi> provider2,
                               a_2<ChatRestCoroutinesService> provider3,
                               a_2<ChatMapper> provider4,
                               a_2<SessionCache> provider5,
                               a_2<ChatGetToken> provider6,
                               a_2<AccountPreferences> provider7) {
        this.configProvider = provider;
        this.writerProvider = provider2;
        this.readerProvider = provider3;
        this.filterProvider = provider4;
        this.contextProvider = provider5;
        this.gsonProvider = provider6;
        this.clientProvider = provider7;
    }

    public static ServiceFactory create(a_2<ChatStateHolder> provider, a_2<ChatApi> provider2, a_2<ChatRestCoroutinesService> provider3, a_2<ChatMapper> provider4, a_2<SessionCache> provider5, a_2<ChatGetToken> provider6, a_2<AccountPreferences> provider7) {
        return new ServiceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * The argument order must match the ChatRepository constructor exactly.
     */
    public static ChatRepository newInstance(ChatStateHolder configProvider, ChatApi writerProvider, ChatRestCoroutinesService readerProvider, ChatMapper filterProvider, SessionCache contextProvider, ChatGetToken gsonProvider, AccountPreferences clientProvider) {
        return new ChatRepository(configProvider, writerProvider, readerProvider, filterProvider, contextProvider, gsonProvider, clientProvider);
    }

    /**
     * Each call creates a new repository and resolves every provider again.
     */
    @Override
    public ChatRepository get() {
        return newInstance(this.configProvider.get(), this.writerProvider.get(), this.readerProvider.get(), this.filterProvider.get(), this.contextProvider.get(), this.gsonProvider.get(), this.clientProvider.get());
    }
}
