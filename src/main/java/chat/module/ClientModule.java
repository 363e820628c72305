package chat.module;

import android.app.Application;

import app.chat.di.ChatLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import session.ChatConfig;
import session.EnvironmentProvider;
import session.RefreshTokenSourceProvider;
import session.ScreenTracker;
import session.SessionInfoProvider;

/**
 * Supplies ChatLauncher by passing the module's createChatService result through Preconditions.d.
 */
public final class ClientModule implements Factory<ChatLauncher> {
    public static ChatLauncher provide(ChatServiceModule clientModule, Application application,
                                       ChatConfig clientConfig, EnvironmentProvider environmentValueProvider,
                                       RefreshTokenSourceProvider refreshTokenProvider,
                                       SessionInfoProvider clientInfoProvider, ScreenTracker screenTracker) {
        // The service is created on every call, so any sharing comes from the scope around this
        // provider.
        return Preconditions.checkNotNullFromProvides(clientModule.createChatService(application, clientConfig,
                environmentValueProvider, refreshTokenProvider, clientInfoProvider, screenTracker));
    }
}
