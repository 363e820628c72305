/*
 * Dagger factory: every get() call pulls a ChatSession from its provider and wraps it in a new
 * ChatCloseUseCase.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatCloseUseCase from its ChatSession on every get().
 */
public final class ChatCloseUseCaseFactory implements Factory<ChatCloseUseCase> {
    /**
     * Read on every get() call, so the sharing of sessions between instances follows the
     * provider's scope.
     */
    private final Provider<ChatSession> repositoryProvider;

    public ChatCloseUseCaseFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChatCloseUseCaseFactory create(Provider<ChatSession> repositoryProvider) {
        return new ChatCloseUseCaseFactory(repositoryProvider);
    }

    /**
     * Creates the use case from a given session. The get() method delegates here after fetching
     * one.
     */
    public static ChatCloseUseCase newInstance(ChatSession repository) {
        return new ChatCloseUseCase(repository);
    }

    @Override
    public ChatCloseUseCase get() {
        return newInstance(repositoryProvider.get());
    }
}
