/*
 * Builds the app's analytics objects by hand. The Firebase and Facebook loggers feed
 * provideAnalyticsHelper, and provideAnalyticsTracker wraps that helper in an EventTracker. A
 * SharedPreferences-backed store feeds provideAppInsightsHelper. No method caches anything, so
 * each call returns whatever its body builds or fetches, and a caller must create the inputs
 * before the objects that take them.
 */
package app.analytics2

import android.content.Context
import android.content.SharedPreferences
import app.analytics.EventTracker
import app.analytics3.AppInsightsModuleLogTracker
import app.analytics3.ModuleLogTracker
import app.crashlytics.crashlytics
import app.zalbetia.ZalbetiaDigitalHelper
import app.zalbetia.ZalbetiaHelper
import app.preferences2.AppSettings
import analytics.AnalyticsHelper
import analytics.AnalyticsLoggerAdapter
import analytics.FirebaseAnalyticsHelper
import analyticsext.analytics
import com.facebook.appevents.AppEventsLogger
import app.preferences3.ModuleLogStore
import app.preferences3.ModuleLogPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.google.firebase.ktx.Firebase

class AnalyticsModule {

    fun provideAnalyticsHelper(
        firebaseAnalytics: FirebaseAnalytics,
        firebaseCrashlytics: FirebaseCrashlytics,
        appEventsLogger: AppEventsLogger
    ): AnalyticsHelper {
        return FirebaseAnalyticsHelper(firebaseAnalytics, firebaseCrashlytics, appEventsLogger)
    }

    fun provideAppEventsLogger(context: Context): AppEventsLogger {
        // newLogger runs on every call, so each caller gets a new logger bound to the given
        // context.
        return AppEventsLogger.newLogger(context)
    }

    fun provideFirebaseAnalytics(): FirebaseAnalytics {
        return Firebase.analytics
    }

    fun provideFirebaseCrashlytics(): FirebaseCrashlytics {
        // Reads the extension in app.crashlytics, which returns FirebaseCrashlytics.getInstance(),
        // the shared default instance.
        return Firebase.crashlytics
    }

    /**
     * Despite the name, this returns the Zalbetia helper, built from the app settings.
     */
    fun providePreferencesRepository(
        appPreferences: AppSettings
    ): ZalbetiaHelper {
        return ZalbetiaDigitalHelper(appPreferences)
    }

    fun provideAppInsightsHelper(
        appInsightsPreferences: ModuleLogStore
    ): ModuleLogTracker {
        return AppInsightsModuleLogTracker(appInsightsPreferences)
    }

    fun provideAnalyticsTracker(
        analyticsHelper: AnalyticsHelper
    ): EventTracker {
        return AnalyticsLoggerAdapter(analyticsHelper)
    }

    fun provideAppInsightsPreferences(
        sharedPreferences: SharedPreferences
    ): ModuleLogStore {
        // GsonBuilder().create() with no options gives a Gson with default settings, and each
        // store gets its own.
        return ModuleLogPreferences(sharedPreferences, GsonBuilder().create())
    }
}
