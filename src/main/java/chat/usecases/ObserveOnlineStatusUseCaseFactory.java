/*
 * Factory the Dagger graph uses for ObserveOnlineStatusUseCase; it keeps a Provider of the session
 * rather than the session itself and hands construction to newInstance.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ObserveOnlineStatusUseCase from its ChatSession on every get().
 */
public final class ObserveOnlineStatusUseCaseFactory implements Factory<ObserveOnlineStatusUseCase> {
    private final Provider<ChatSession> repositoryProvider;

    public ObserveOnlineStatusUseCaseFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ObserveOnlineStatusUseCaseFactory create(Provider<ChatSession> repositoryProvider) {
        return new ObserveOnlineStatusUseCaseFactory(repositoryProvider);
    }

    public static ObserveOnlineStatusUseCase newInstance(ChatSession repository) {
        return new ObserveOnlineStatusUseCase(repository);
    }

    @Override
    public ObserveOnlineStatusUseCase get() {
        // Every get yields a distinct use case and looks the session up afresh, so any sharing of
        // the session is left to the provider's scope.
        return newInstance(repositoryProvider.get());
    }
}
