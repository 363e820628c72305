/*
 * A Dagger Factory for ScaResponseSender. The same three routes as the other factories here
 * (constructor, create() and newInstance()) lead to one plain constructor call. get() pulls a
 * ChatSession from the provider each time, so session sharing follows that provider's scope.
 */
package reply;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ScaResponseSender from its ChatSession on every get().
 */
public final class ScaResponseSenderFactory implements Factory<ScaResponseSender> {
    private final Provider<ChatSession> repositoryProvider;

    public ScaResponseSenderFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ScaResponseSenderFactory create(Provider<ChatSession> repositoryProvider) {
        return new ScaResponseSenderFactory(repositoryProvider);
    }

    public static ScaResponseSender newInstance(ChatSession repository) {
        return new ScaResponseSender(repository);
    }

    @Override
    public ScaResponseSender get() {
        return newInstance(repositoryProvider.get());
    }
}
