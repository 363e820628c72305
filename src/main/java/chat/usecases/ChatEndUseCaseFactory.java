/*
 * Dagger factory: get() asks the provider for a ChatSession and returns a new ChatEndUseCase
 * around it, never a cached instance.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatEndUseCase from its ChatSession on every get().
 */
public final class ChatEndUseCaseFactory implements Factory<ChatEndUseCase> {
    /**
     * Fetched per get() call. Whether two use cases share a session rests on the provider's scope.
     */
    private final Provider<ChatSession> repositoryProvider;

    public ChatEndUseCaseFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChatEndUseCaseFactory create(Provider<ChatSession> repositoryProvider) {
        return new ChatEndUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the use case from an existing session, without going through the provider.
     */
    public static ChatEndUseCase newInstance(ChatSession repository) {
        return new ChatEndUseCase(repository);
    }

    @Override
    public ChatEndUseCase get() {
        return newInstance(repositoryProvider.get());
    }
}
