package app.di;

import ke.a_2;

/**
 * Service-level component surface. MessagingServiceInjector is its only named injector.
 */
public abstract class ServiceComponent implements
        de.d_2,
        a_2,
        ge.bog.notifications.fcm.MessagingServiceInjector {
}
