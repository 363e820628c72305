/*
 * Abstract service-scope component type that also carries the injector for the messaging service.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponent implements
        dagger.hilt.android.components.ServiceComponent,
        GeneratedComponent,
        ge.bog.notifications.fcm.MessagingServiceInjector {
}
