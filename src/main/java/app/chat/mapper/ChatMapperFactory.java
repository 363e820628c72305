/*
 * Dagger factory for ChatMapper: each get() takes ChatServiceUtils from the provider and wraps it
 * in a new mapper, so two gets give two mappers.
 */
package app.chat.mapper;

import app.chat.di.ChatServiceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatMapper from its ChatServiceUtils on every get().
 */
public final class ChatMapperFactory implements Factory<ChatMapper> {
    private final Provider<ChatServiceUtils> chatServiceUtilsProvider;

    public ChatMapperFactory(Provider<ChatServiceUtils> chatServiceUtilsProvider) {
        this.chatServiceUtilsProvider = chatServiceUtilsProvider;
    }

    public static ChatMapperFactory create(Provider<ChatServiceUtils> chatServiceUtilsProvider) {
        return new ChatMapperFactory(chatServiceUtilsProvider);
    }

    /**
     * Can be called without a provider when ChatServiceUtils is already at hand, and get() also
     * builds through here.
     */
    public static ChatMapper newInstance(ChatServiceUtils chatServiceUtils) {
        return new ChatMapper(chatServiceUtils);
    }

    @Override
    public ChatMapper get() {
        return newInstance(chatServiceUtilsProvider.get());
    }
}
