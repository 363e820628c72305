package app.chat.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import u50.b0_2;

/**
 * Wraps the single b0_2 dependency in a new ChatDispatcherProvider on each get().
 */
public final class ProcessorFactory implements Factory<ChatDispatcherProvider> {
    private final Provider<b0_2> dataProvider;

    public ProcessorFactory(Provider<b0_2> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static ProcessorFactory create(Provider<b0_2> dataProvider) {
        return new ProcessorFactory(dataProvider);
    }

    public static ChatDispatcherProvider newInstance(b0_2 dependency) {
        return new ChatDispatcherProvider(dependency);
    }

    @Override
    public ChatDispatcherProvider get() {
        return newInstance(this.dataProvider.get());
    }
}
