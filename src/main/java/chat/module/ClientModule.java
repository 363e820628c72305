package chat.module;

import android.app.Application;

import app.chat.di.ChatLauncher;

import le.c_2;
import le.f_2;

import session.ChatConfig;
import session.EnvironmentProvider;
import session.RefreshTokenSourceProvider;
import session.ScreenTracker;
import session.SessionInfoProvider;

/**
 * Supplies ChatLauncher by passing the module's createChatService result through f_2.d.
 */
public final class ClientModule implements c_2<ChatLauncher> {
    public static ChatLauncher provide(ChatServiceModule clientModule, Application application,
                                       ChatConfig clientConfig, EnvironmentProvider environmentValueProvider,
                                       RefreshTokenSourceProvider refreshTokenProvider,
                                       SessionInfoProvider clientInfoProvider, ScreenTracker screenTracker) {
        // The service is created on every call, so any sharing comes from the scope around this
        // provider.
        return f_2.d(clientModule.createChatService(application, clientConfig,
                environmentValueProvider, refreshTokenProvider, clientInfoProvider, screenTracker));
    }
}
