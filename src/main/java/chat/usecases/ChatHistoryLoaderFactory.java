/*
 * Dagger factory creating a separate ChatHistoryLoader on every get() call, from the ChatSession
 * its provider yields at that point.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatHistoryLoader from its ChatSession on every get().
 */
public final class ChatHistoryLoaderFactory implements Factory<ChatHistoryLoader> {
    /**
     * The provider is invoked on each get() call, so session sharing between loaders depends on
     * its scope.
     */
    private final Provider<ChatSession> repositoryProvider;

    public ChatHistoryLoaderFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChatHistoryLoaderFactory create(Provider<ChatSession> repositoryProvider) {
        return new ChatHistoryLoaderFactory(repositoryProvider);
    }

    /**
     * Direct construction from a session already in hand. The get() method calls this after
     * obtaining one.
     */
    public static ChatHistoryLoader newInstance(ChatSession repository) {
        return new ChatHistoryLoader(repository);
    }

    @Override
    public ChatHistoryLoader get() {
        return newInstance(repositoryProvider.get());
    }
}
