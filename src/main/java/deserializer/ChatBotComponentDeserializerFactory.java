/*
 * Supplies ChatBotComponentDeserializer instances through Dagger's Factory interface. create wraps
 * a Gson provider in a factory, and newInstance builds a deserializer from a Gson that is already
 * in hand.
 */
package deserializer;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatBotComponentDeserializer from its Gson on every get().
 */
public final class ChatBotComponentDeserializerFactory implements Factory<ChatBotComponentDeserializer> {
    private final Provider<Gson> gsonProvider;

    public ChatBotComponentDeserializerFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ChatBotComponentDeserializerFactory create(Provider<Gson> gsonProvider) {
        return new ChatBotComponentDeserializerFactory(gsonProvider);
    }

    public static ChatBotComponentDeserializer newInstance(Gson gson) {
        return new ChatBotComponentDeserializer(gson);
    }

    @Override
    public ChatBotComponentDeserializer get() {
        // The provider is asked anew on each call, so every get() returns a fresh deserializer
        // built on whatever Gson the provider yields.
        return newInstance(gsonProvider.get());
    }
}
