/*
 * Dagger factory whose get() returns a new ChatClearUseCase each time, built from whatever
 * ChatSession the provider returns then.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatClearUseCase from its ChatSession on every get().
 */
public final class ChatClearUseCaseFactory implements Factory<ChatClearUseCase> {
    /**
     * Asked once per get() call. The provider's own scope decides whether every use case gets the
     * same session.
     */
    private final Provider<ChatSession> repositoryProvider;

    public ChatClearUseCaseFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChatClearUseCaseFactory create(Provider<ChatSession> repositoryProvider) {
        return new ChatClearUseCaseFactory(repositoryProvider);
    }

    /**
     * Static path that creates the use case from a ready session, bypassing the provider.
     */
    public static ChatClearUseCase newInstance(ChatSession repository) {
        return new ChatClearUseCase(repository);
    }

    @Override
    public ChatClearUseCase get() {
        return newInstance(repositoryProvider.get());
    }
}
