/*
 * Creates ObserveQueueUseCase for Dagger: the provider given to create is held, and get passes its
 * session into newInstance.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ObserveQueueUseCase from its ChatSession on every get().
 */
public final class ObserveQueueUseCaseFactory implements Factory<ObserveQueueUseCase> {
    private final Provider<ChatSession> repositoryProvider;

    public ObserveQueueUseCaseFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ObserveQueueUseCaseFactory create(Provider<ChatSession> repositoryProvider) {
        return new ObserveQueueUseCaseFactory(repositoryProvider);
    }

    public static ObserveQueueUseCase newInstance(ChatSession repository) {
        return new ObserveQueueUseCase(repository);
    }

    @Override
    public ObserveQueueUseCase get() {
        // Nothing is cached between calls; two gets give two use cases, which share a session only
        // if the provider returns the same one.
        return newInstance(repositoryProvider.get());
    }
}
