/*
 * Abstract application-wide component type. Its supertypes include the builder entry points for
 * activity-retained and service components, so those child scopes are reached from here. It also
 * implements ViewModule, whose injectApp method fills the App instance.
 */
package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

public abstract class SingletonComponent implements
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        app.di4.ServiceComponent,
        analytics.AnalyticsHelperProvider,
        ViewModule,
        app.chatcontroller.ChatControllerProvider,
        provider.TimelineProvider,
        navigation.events.NavigationLauncherProvider,
        ge.bog.notifications.NotificationBroadcastReceiverInjector {
}
