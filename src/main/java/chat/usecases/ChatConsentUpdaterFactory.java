/*
 * Dagger factory producing a new ChatConsentUpdater per get() call, each one constructed from the
 * ChatSession the provider supplies at that call.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatConsentUpdater from its ChatSession on every get().
 */
public final class ChatConsentUpdaterFactory implements Factory<ChatConsentUpdater> {
    /**
     * Consulted anew on each get() call. Instances share a session only if the provider hands back
     * the same one.
     */
    private final Provider<ChatSession> repositoryProvider;

    public ChatConsentUpdaterFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChatConsentUpdaterFactory create(Provider<ChatSession> repositoryProvider) {
        return new ChatConsentUpdaterFactory(repositoryProvider);
    }

    /**
     * Lets a caller construct an updater directly from a session it already has.
     */
    public static ChatConsentUpdater newInstance(ChatSession repository) {
        return new ChatConsentUpdater(repository);
    }

    @Override
    public ChatConsentUpdater get() {
        return newInstance(repositoryProvider.get());
    }
}
