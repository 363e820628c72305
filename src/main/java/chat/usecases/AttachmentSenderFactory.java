/*
 * Dagger factory that builds a fresh AttachmentSender on every get() call, taking its ChatSession
 * from the stored provider at that moment.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AttachmentSender from its ChatSession on every get().
 */
public final class AttachmentSenderFactory implements Factory<AttachmentSender> {
    /**
     * The provider is queried on each get(). Whether senders share one session therefore depends
     * on how the provider is scoped.
     */
    private final Provider<ChatSession> repositoryProvider;

    public AttachmentSenderFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static AttachmentSenderFactory create(Provider<ChatSession> repositoryProvider) {
        return new AttachmentSenderFactory(repositoryProvider);
    }

    /**
     * Builds a sender straight from a session the caller already holds, without any provider.
     */
    public static AttachmentSender newInstance(ChatSession repository) {
        return new AttachmentSender(repository);
    }

    @Override
    public AttachmentSender get() {
        return newInstance(repositoryProvider.get());
    }
}
