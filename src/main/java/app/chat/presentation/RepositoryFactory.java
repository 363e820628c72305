package app.chat.presentation;

import chat.session.SessionCache;

import app.chat2.ChatLifecycleHandler;

import app.haptics.VibratorHelper;

import le.c_2;

import mapper.ChatMapper;

import t50.a_2;

/**
 * Produces ChatStateHolder from four providers, building a new instance on each get().
 */
public final class RepositoryFactory implements c_2<ChatStateHolder> {
    private final a_2<SessionCache> contextProvider;
    private final a_2<ChatLifecycleHandler> eventsProvider;
    private final a_2<VibratorHelper> storageProvider;
    private final a_2<ChatMapper> filterProvider;

    public RepositoryFactory(a_2<SessionCache> contextProvider,
                             a_2<ChatLifecycleHandler> eventsProvider,
                             a_2<VibratorHelper> storageProvider,
                             a_2<ChatMapper> filterProvider){
        this.contextProvider = contextProvider;
        this.eventsProvider = eventsProvider;
        this.storageProvider = storageProvider;
        this.filterProvider = filterProvider;
    }

    public static RepositoryFactory create(a_2<SessionCache> contextProvider, a_2<ChatLifecycleHandler> eventsProvider, a_2<VibratorHelper> storageProvider, a_2<ChatMapper> filterProvider){
        return new RepositoryFactory(contextProvider, eventsProvider, storageProvider, filterProvider);
    }


    /**
     * Direct construction for callers that already hold instances. The order is session cache,
     * lifecycle handler, vibrator helper, mapper.
     */
    public static ChatStateHolder newInstance(SessionCache contextProvider, ChatLifecycleHandler eventsProvider, VibratorHelper storageProvider, ChatMapper filterProvider){
        return new ChatStateHolder(contextProvider, eventsProvider, storageProvider, filterProvider);
    }

    @Override
    public ChatStateHolder get(){
        return newInstance(contextProvider.get(), eventsProvider.get(),storageProvider.get(), filterProvider.get());
    }
}
