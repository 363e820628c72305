/*
 * Dagger factory for ChatPreferences: each get() reads SharedPreferences from the provider and
 * builds a new ChatPreferences over it, so separate gets give separate objects.
 */
package app.chat.preferences;

import android.content.SharedPreferences;
import preferences.ChatPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatPreferences from its SharedPreferences on every get().
 */
public final class ChatPreferencesFactory implements Factory<ChatPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    public ChatPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static ChatPreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new ChatPreferencesFactory(preferencesProvider);
    }

    /**
     * get() also builds through here, so any change to how ChatPreferences is constructed belongs
     * in this one place.
     */
    public static ChatPreferences newInstance(SharedPreferences preferences) {
        return new ChatPreferences(preferences);
    }

    @Override
    public ChatPreferences get() {
        return newInstance(preferencesProvider.get());
    }
}
