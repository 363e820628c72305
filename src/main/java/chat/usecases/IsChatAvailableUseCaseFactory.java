/*
 * Supplies IsChatAvailableUseCase to the Dagger graph, holding only a Provider of ChatSession and
 * leaving construction to newInstance.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new IsChatAvailableUseCase from its ChatSession on every get().
 */
public final class IsChatAvailableUseCaseFactory implements Factory<IsChatAvailableUseCase> {
    private final Provider<ChatSession> repositoryProvider;

    public IsChatAvailableUseCaseFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static IsChatAvailableUseCaseFactory create(Provider<ChatSession> repositoryProvider) {
        return new IsChatAvailableUseCaseFactory(repositoryProvider);
    }

    public static IsChatAvailableUseCase newInstance(ChatSession repository) {
        return new IsChatAvailableUseCase(repository);
    }

    @Override
    public IsChatAvailableUseCase get() {
        // The session is resolved at call time rather than in the constructor, so building the
        // factory never forces the session to exist.
        return newInstance(repositoryProvider.get());
    }
}
