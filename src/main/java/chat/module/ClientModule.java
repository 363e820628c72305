/*
 * Provides a ChatLauncher for dependency injection by delegating to a ChatServiceModule instance.
 * The factory keeps the module plus six providers. get() resolves the application, the chat
 * config, the environment, the refresh-token source, the session info and the screen tracker, then
 * hands them to the static provide, which calls the module's createChatService and null-checks its
 * result.
 */
package chat.module;

import android.app.Application;

import app.chat.di.ChatLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import session.ChatConfig;
import session.EnvironmentProvider;
import session.RefreshTokenSourceProvider;
import session.ScreenTracker;
import session.SessionInfoProvider;

/**
 * Supplies ChatLauncher by passing the module's createChatService result through Preconditions.d.
 */
public final class ClientModule implements Factory<ChatLauncher> {
    /**
     * The module object is held directly, not through a provider, so each get() reuses it.
     */
    private final ChatServiceModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ChatConfig> configProvider;
    private final Provider<EnvironmentProvider> environmentProvider;
    private final Provider<RefreshTokenSourceProvider> refreshTokenProvider;
    private final Provider<SessionInfoProvider> infoProvider;
    private final Provider<ScreenTracker> screenTrackerProvider;

    /**
     * Only stores its arguments; no provider is called until get().
     */
    public ClientModule(ChatServiceModule module, Provider<Application> applicationProvider,
                        Provider<ChatConfig> configProvider, Provider<EnvironmentProvider> environmentProvider,
                        Provider<RefreshTokenSourceProvider> refreshTokenProvider,
                        Provider<SessionInfoProvider> infoProvider, Provider<ScreenTracker> screenTrackerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.environmentProvider = environmentProvider;
        this.refreshTokenProvider = refreshTokenProvider;
        this.infoProvider = infoProvider;
        this.screenTrackerProvider = screenTrackerProvider;
    }

    /**
     * Resolves the providers in constructor order on every call.
     */
    @Override
    public ChatLauncher get() {
        return provide(module, applicationProvider.get(), configProvider.get(), environmentProvider.get(),
                refreshTokenProvider.get(), infoProvider.get(), screenTrackerProvider.get());
    }

    /**
     * Static so the launcher can be built from resolved values without a factory instance; the
     * argument order matches createChatService.
     */
    public static ChatLauncher provide(ChatServiceModule clientModule, Application application,
                                       ChatConfig clientConfig, EnvironmentProvider environmentValueProvider,
                                       RefreshTokenSourceProvider refreshTokenProvider,
                                       SessionInfoProvider clientInfoProvider, ScreenTracker screenTracker) {
        // A null from createChatService is rejected with a NullPointerException rather than
        // returned.
        return Preconditions.checkNotNullFromProvides(clientModule.createChatService(application, clientConfig,
                environmentValueProvider, refreshTokenProvider, clientInfoProvider, screenTracker));
    }
}
