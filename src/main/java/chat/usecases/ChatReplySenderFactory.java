/*
 * Dagger factory: every get() call produces a new ChatReplySender, constructed from the provider's
 * current ChatSession.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatReplySender from its ChatSession on every get().
 */
public final class ChatReplySenderFactory implements Factory<ChatReplySender> {
    /**
     * Asked on each get() call. Senders share a session only when the provider is scoped to return
     * one.
     */
    private final Provider<ChatSession> repositoryProvider;

    public ChatReplySenderFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChatReplySenderFactory create(Provider<ChatSession> repositoryProvider) {
        return new ChatReplySenderFactory(repositoryProvider);
    }

    /**
     * Creates a sender from a supplied session, with no provider involved.
     */
    public static ChatReplySender newInstance(ChatSession repository) {
        return new ChatReplySender(repository);
    }

    @Override
    public ChatReplySender get() {
        return newInstance(repositoryProvider.get());
    }
}
