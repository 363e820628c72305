package app.di;

import dagger.hilt.android.internal.managers.b_2;

/**
 * This component also implements ViewModule, so it carries the App injection method.
 */
public abstract class ActivityComponent2 implements
        ee.a_2.a_3,
        b_2.b_3,
        dagger.hilt.android.internal.managers.h_2.a_2,
        ke.a_2,
        analytics.AnalyticsHelperProvider,
        ViewModule,
        app.chatcontroller.ChatControllerProvider,
        yr.b_2,
        navigation.NavigationEntryPoint,
        provider.TimelineProvider,
        navigation.events.NavigationLauncherProvider {
}
