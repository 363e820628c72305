/*
 * Dagger factory for ObserveAgentsUseCase: create stores the session Provider, and get builds a
 * fresh use case through the shared static newInstance.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ObserveAgentsUseCase from its ChatSession on every get().
 */
public final class ObserveAgentsUseCaseFactory implements Factory<ObserveAgentsUseCase> {
    private final Provider<ChatSession> repositoryProvider;

    public ObserveAgentsUseCaseFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ObserveAgentsUseCaseFactory create(Provider<ChatSession> repositoryProvider) {
        return new ObserveAgentsUseCaseFactory(repositoryProvider);
    }

    public static ObserveAgentsUseCase newInstance(ChatSession repository) {
        return new ObserveAgentsUseCase(repository);
    }

    @Override
    public ObserveAgentsUseCase get() {
        // A new ObserveAgentsUseCase is returned on each call; the session it wraps is whatever
        // the provider yields at that moment.
        return newInstance(repositoryProvider.get());
    }
}
