/*
 * Builds ChatStateHolder objects for dependency injection from four providers: the session cache,
 * the lifecycle handler, VibratorHelper and ChatMapper. Each get() resolves them in that order and
 * passes them by position through newInstance to the constructor. create and newInstance are
 * static shortcuts for wiring the factory or for building the holder directly.
 */
package app.chat.presentation;

import chat.session.SessionCache;

import app.chat2.ChatLifecycleHandler;

import app.haptics.VibratorHelper;

import dagger.internal.Factory;

import app.chat.mapper.ChatMapper;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ChatStateHolder> {
    private final Provider<SessionCache> contextProvider;
    private final Provider<ChatLifecycleHandler> eventsProvider;
    /**
     * Supplies the VibratorHelper, the third constructor argument of ChatStateHolder.
     */
    private final Provider<VibratorHelper> storageProvider;
    private final Provider<ChatMapper> filterProvider;

    /**
     * Stores the providers only; no dependency is created until get() runs.
     */
    public RepositoryFactory(Provider<SessionCache> contextProvider,
                             Provider<ChatLifecycleHandler> eventsProvider,
                             Provider<VibratorHelper> storageProvider,
                             Provider<ChatMapper> filterProvider){
        this.contextProvider = contextProvider;
        this.eventsProvider = eventsProvider;
        this.storageProvider = storageProvider;
        this.filterProvider = filterProvider;
    }

    public static RepositoryFactory create(Provider<SessionCache> contextProvider, Provider<ChatLifecycleHandler> eventsProvider, Provider<VibratorHelper> storageProvider, Provider<ChatMapper> filterProvider){
        return new RepositoryFactory(contextProvider, eventsProvider, storageProvider, filterProvider);
    }


    public static ChatStateHolder newInstance(SessionCache contextProvider, ChatLifecycleHandler eventsProvider, VibratorHelper storageProvider, ChatMapper filterProvider){
        return new ChatStateHolder(contextProvider, eventsProvider, storageProvider, filterProvider);
    }

    @Override
    public ChatStateHolder get(){
        // Returns a new ChatStateHolder on every call.
        return newInstance(contextProvider.get(), eventsProvider.get(),storageProvider.get(), filterProvider.get());
    }
}
