/*
 * Lets Dagger create ChatStateObserver on demand: create wraps the session Provider, get resolves
 * it, and the static newInstance does the construction that both paths use.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatStateObserver from its ChatSession on every get().
 */
public final class ChatStateObserverFactory implements Factory<ChatStateObserver> {
    private final Provider<ChatSession> repositoryProvider;

    public ChatStateObserverFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChatStateObserverFactory create(Provider<ChatSession> repositoryProvider) {
        return new ChatStateObserverFactory(repositoryProvider);
    }

    public static ChatStateObserver newInstance(ChatSession repository) {
        return new ChatStateObserver(repository);
    }

    @Override
    public ChatStateObserver get() {
        // Nothing is cached here; each call asks the provider for the session and returns a new
        // observer around it.
        return newInstance(repositoryProvider.get());
    }
}
