/*
 * Dagger factory for SessionCache: each get() asks the provider for a Gson and builds a fresh
 * cache with it.
 */
package app.chat.cache;

import chat.session.SessionCache;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SessionCache from its Gson on every get().
 */
public final class SessionCacheFactory implements Factory<SessionCache> {
    private final Provider<Gson> gsonProvider;

    public SessionCacheFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static SessionCacheFactory create(Provider<Gson> gsonProvider) {
        return new SessionCacheFactory(gsonProvider);
    }

    /**
     * Builds a cache straight from a Gson, for callers that already hold one and have no provider.
     */
    public static SessionCache newInstance(Gson gson) {
        return new SessionCache(gson);
    }

    @Override
    public SessionCache get() {
        return newInstance(gsonProvider.get());
    }
}
