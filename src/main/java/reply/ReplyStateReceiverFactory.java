/*
 * Lets Dagger supply ReplyStateReceiver. create() wraps a ChatSession provider, and get() asks
 * that provider for a session on each call and passes it to newInstance(). newInstance() can also
 * build a receiver straight from a session, without the provider.
 */
package reply;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReplyStateReceiver from its ChatSession on every get().
 */
public final class ReplyStateReceiverFactory implements Factory<ReplyStateReceiver> {
    private final Provider<ChatSession> repositoryProvider;

    public ReplyStateReceiverFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ReplyStateReceiverFactory create(Provider<ChatSession> repositoryProvider) {
        return new ReplyStateReceiverFactory(repositoryProvider);
    }

    public static ReplyStateReceiver newInstance(ChatSession repository) {
        return new ReplyStateReceiver(repository);
    }

    @Override
    public ReplyStateReceiver get() {
        return newInstance(repositoryProvider.get());
    }
}
