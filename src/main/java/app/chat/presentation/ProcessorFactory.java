package app.chat.presentation;

import le.c_2;

import t50.a_2;

import u50.b0_2;

/**
 * Wraps the single b0_2 dependency in a new ChatDispatcherProvider on each get().
 */
public final class ProcessorFactory implements c_2<ChatDispatcherProvider> {
    private final a_2<b0_2> dataProvider;

    public ProcessorFactory(a_2<b0_2> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static ProcessorFactory create(a_2<b0_2> dataProvider) {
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
