/*
 * Dagger factory for ChatResetUseCase: the graph calls get() through the stored session Provider,
 * while newInstance lets callers build one directly from a session they already hold.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatResetUseCase from its ChatSession on every get().
 */
public final class ChatResetUseCaseFactory implements Factory<ChatResetUseCase> {
    private final Provider<ChatSession> repositoryProvider;

    public ChatResetUseCaseFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChatResetUseCaseFactory create(Provider<ChatSession> repositoryProvider) {
        return new ChatResetUseCaseFactory(repositoryProvider);
    }

    public static ChatResetUseCase newInstance(ChatSession repository) {
        return new ChatResetUseCase(repository);
    }

    @Override
    public ChatResetUseCase get() {
        // The session is fetched anew on each call, so whether use cases share one session depends
        // on the provider's scope.
        return newInstance(repositoryProvider.get());
    }
}
