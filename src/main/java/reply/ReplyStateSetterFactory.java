/*
 * A Dagger Factory for ReplyStateSetter. The constructor and create() only store the ChatSession
 * provider. Each get() asks that provider again and hands the result to newInstance(), so whether
 * two setters share one session depends on the provider's scope.
 */
package reply;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReplyStateSetter from its ChatSession on every get().
 */
public final class ReplyStateSetterFactory implements Factory<ReplyStateSetter> {
    private final Provider<ChatSession> repositoryProvider;

    public ReplyStateSetterFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ReplyStateSetterFactory create(Provider<ChatSession> repositoryProvider) {
        return new ReplyStateSetterFactory(repositoryProvider);
    }

    public static ReplyStateSetter newInstance(ChatSession repository) {
        return new ReplyStateSetter(repository);
    }

    @Override
    public ReplyStateSetter get() {
        return newInstance(repositoryProvider.get());
    }
}
