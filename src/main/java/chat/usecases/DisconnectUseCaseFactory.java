/*
 * Dagger entry point for DisconnectUseCase; the graph builds it through create and get, and
 * newInstance is the one place the use case is constructed.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DisconnectUseCase from its ChatSession on every get().
 */
public final class DisconnectUseCaseFactory implements Factory<DisconnectUseCase> {
    private final Provider<ChatSession> repositoryProvider;

    public DisconnectUseCaseFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DisconnectUseCaseFactory create(Provider<ChatSession> repositoryProvider) {
        return new DisconnectUseCaseFactory(repositoryProvider);
    }

    public static DisconnectUseCase newInstance(ChatSession repository) {
        return new DisconnectUseCase(repository);
    }

    @Override
    public DisconnectUseCase get() {
        // The provider is queried every time, so any reuse of the ChatSession depends on how that
        // provider is scoped.
        return newInstance(repositoryProvider.get());
    }
}
