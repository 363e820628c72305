/*
 * Creates the notification objects. It makes a NotificationManagerCompat from the context, and an
 * ExternalEventRouter that holds the handler providers for each push category and the dynamic-link
 * use case. It also makes a PushNotificationManager that uses both of them. bindNotificationSource
 * returns the same router typed as ActivityHost, so one router instance can fill both roles when
 * callers pass the same object.
 */
package notification.module

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.deeplink.ExternalEventHandler
import app.deeplink.ExternalEventRouter
import app.deeplink.PushCategory
import app.deeplink.PushNotificationManager
import javax.inject.Provider
import ui.navigation.ActivityHost
import usecases.ParseDynamicLinkUseCase

class NotificationModule {

    fun provideNotificationManager(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

    fun bindNotificationSource(notificationDispatcher: ExternalEventRouter): ActivityHost = notificationDispatcher

    fun createNotificationHandler(
        context: Context,
        notificationManager: NotificationManagerCompat,
        notificationDispatcher: ExternalEventRouter
    ): PushNotificationManager = PushNotificationManager(
        context = context,
        notificationManager = notificationManager,
        notificationDispatcher = notificationDispatcher
    )

    fun createNotificationDispatcher(
        context: Context,
        notificationConsumers: Map<PushCategory, @JvmSuppressWildcards Provider<ExternalEventHandler>>,
        getDynamicLinkUseCase: ParseDynamicLinkUseCase
    ): ExternalEventRouter = ExternalEventRouter(
        context = context,
        notificationConsumers = notificationConsumers,
        getDynamicLinkUseCase = getDynamicLinkUseCase
    )
}
