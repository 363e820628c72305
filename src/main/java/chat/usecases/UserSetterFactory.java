/*
 * Dagger factory for UserSetter, holding the session Provider and building through the static
 * newInstance, which also serves callers that already hold a session.
 */
package chat.usecases;

import app.chat5.ChatSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserSetter from its ChatSession on every get().
 */
public final class UserSetterFactory implements Factory<UserSetter> {
    private final Provider<ChatSession> repositoryProvider;

    public UserSetterFactory(Provider<ChatSession> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static UserSetterFactory create(Provider<ChatSession> repositoryProvider) {
        return new UserSetterFactory(repositoryProvider);
    }

    public static UserSetter newInstance(ChatSession repository) {
        return new UserSetter(repository);
    }

    @Override
    public UserSetter get() {
        // The session is resolved on each call, never when the factory itself is built.
        return newInstance(repositoryProvider.get());
    }
}
