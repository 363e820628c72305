/*
 * Dagger supplies ObserveChatUseCase through this factory; create and the constructor only store
 * the Provider, and nothing is resolved until get runs.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ObserveChatUseCase from its ChatSession on every get().
 */
public final class ObserveChatUseCaseFactory implements Factory<ObserveChatUseCase> {
    private final Provider<ChatSession> repositoryProvider;

    public ObserveChatUseCaseFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ObserveChatUseCaseFactory create(Provider<ChatSession> repositoryProvider) {
        return new ObserveChatUseCaseFactory(repositoryProvider);
    }

    public static ObserveChatUseCase newInstance(ChatSession repository) {
        return new ObserveChatUseCase(repository);
    }

    @Override
    public ObserveChatUseCase get() {
        // The graph, via get, and direct callers, via newInstance, both construct the use case
        // through the same static method.
        return newInstance(repositoryProvider.get());
    }
}
