/*
 * A Dagger Factory for ScaRequestReceiver. newInstance() is where the receiver is constructed, and
 * get() passes it a ChatSession requested from the stored provider on every call. create() is the
 * static form of the constructor, so whether receivers share a session depends on the provider's
 * scope.
 */
package reply;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ScaRequestReceiver from its ChatSession on every get().
 */
public final class ScaRequestReceiverFactory implements Factory<ScaRequestReceiver> {
    private final Provider<ChatSession> repositoryProvider;

    public ScaRequestReceiverFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ScaRequestReceiverFactory create(Provider<ChatSession> repositoryProvider) {
        return new ScaRequestReceiverFactory(repositoryProvider);
    }

    public static ScaRequestReceiver newInstance(ChatSession repository) {
        return new ScaRequestReceiver(repository);
    }

    @Override
    public ScaRequestReceiver get() {
        return newInstance(repositoryProvider.get());
    }
}
