/*
 * Hands a CoroutineDispatcher to ChatDispatcherProvider for dependency injection: get() resolves
 * the dispatcher provider and passes the result to newInstance.
 */
package app.chat.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Wraps the single CoroutineDispatcher dependency in a new ChatDispatcherProvider on each get().
 */
public final class ProcessorFactory implements Factory<ChatDispatcherProvider> {
    private final Provider<CoroutineDispatcher> dataProvider;

    /**
     * Stores the provider only; the dispatcher is fetched on each get() call, not here.
     */
    public ProcessorFactory(Provider<CoroutineDispatcher> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static ProcessorFactory create(Provider<CoroutineDispatcher> dataProvider) {
        return new ProcessorFactory(dataProvider);
    }

    /**
     * Lets callers build a ChatDispatcherProvider from an already resolved dispatcher without a
     * factory.
     */
    public static ChatDispatcherProvider newInstance(CoroutineDispatcher dependency) {
        return new ChatDispatcherProvider(dependency);
    }

    @Override
    public ChatDispatcherProvider get() {
        return newInstance(this.dataProvider.get());
    }
}
