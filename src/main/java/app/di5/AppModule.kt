/*
 * Builds the Koin module for auth settings, session, locale and string services, analytics and
 * device data, mostly delegating to the given AuthSettings. Koin builds the definitions marked
 * createdAtStart eagerly at startup and the rest on first request. The other definitions read the
 * config argument directly, not the migrated AuthSettings singleton.
 */
package app.di5

import android.content.Context
import app.analytics.EventTracker
import app.res.ids.AuthScreenConfig
import app.res.ids.AuthScreenConfig.AuthRequest
import app.res.ids.AuthScreenConfig.AuthSettings
import app.res.ids.ConfigMigrator
import app.res.ids.DeviceIds
import app.res.ids.DeviceInfo
import app.res.ids.LiveStringBinder
import app.res.ids.LocaleManager
import app.res.ids.StringProvider
import ge.bog.sso_client.models.Session
import org.koin.core.module.Module
import org.koin.dsl.module
import sso.flow.Api

fun appModule(config: AuthSettings): Module =
    module {
        single<AuthSettings>(createdAtStart = true) {
            // This needs an Api definition from another loaded module, and because it runs at
            // startup, a missing one makes Koin startup fail.
            ConfigMigrator.migrate(get<Api>(), config)
        }

        single<ChannelConfig> {
            config.channelConfig()
        }

        // The client's stored session (tokens, user); requests to its server read the token from
        // it.
        single<Session> {
            AuthScreenConfig.CurrentSessionHolder.session()
        }

        single<LocaleManager> {
            config.localeManager()
        }

        single<StringProvider> {
            config.stringProvider()
        }

        single<LiveStringBinder> {
            config.liveStringBinder()
        }

        single<EventTracker.EventLogger> {
            config.analytics().eventLogger()
        }

        single<DeviceInfo>(createdAtStart = true) {
            // This requires a Context to be registered in Koin, usually through androidContext,
            // before the module is started.
            DeviceInfo.create(get<Context>())
        }

        // Runs once at startup; the definition only exists for its side effect
        single<Unit>(createdAtStart = true) {
            DeviceIds.captureDeviceId(get<Context>())
        }

        single<AuthRequest.Builder>(createdAtStart = true) {
            // Every class that injects the builder gets the same single instance.
            AuthRequest.Builder()
        }
    }
