/*
 * Builds the app's environment-dependent pieces: a session manager, two maps from each environment
 * type to its URL set, the activity component names for home and sign-in, and clipboard helpers
 * over a shared hash store. The resolve methods pick the environment type from the debug
 * preference or else the default from EnvironmentDefaults, then pair it with that type's URLs from
 * whichever map the caller passes. The URL getters only read fields off an already resolved
 * TargetEnvironment, so a resolve call comes first.
 */
package app.environment

import android.content.ComponentName
import android.content.Context
import app.clipboard.ClipboardHelper
import app.clipboard.ClipboardPresenter
import app.clipboard.ClipboardView
import app.clipboard.ClipboardWatcher
import app.di.EnvironmentUrls
import app.preferences2.AppSettings
import app.preferences2.ClipDataHashStore
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.businessbank.presentation.SignInActivity
import ge.bog.businessbank.session.AppSessionManagerImpl
import ge.bog.shared.EnvironmentPropertiesMap
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import java.util.concurrent.TimeUnit
import app.auth.session.SessionManager

class EnvironmentConfig {

    fun createSessionManager(): SessionManager {
        // Passes 5 and TimeUnit.MINUTES to the session manager's constructor, so the duration is
        // set here.
        return AppSessionManagerImpl(5L, TimeUnit.MINUTES)
    }

    /**
     * Returns the field as stored on the environment, with no fallback or formatting.
     */
    fun documentExportUrlFor(environment: TargetEnvironment): String {
        return environment.documentExportUrl
    }

    fun createFirstEnvironmentSet(): EnvironmentPropertiesMap {
        // LOCAL uses the same localUrls field as the second set, while the other five types use
        // URL fields different from the second set's.
        return EnvironmentPropertiesMap(
            mapOf(
                EnvironmentType.PRODUCTION to EnvironmentUrls.m4bUrls,
                EnvironmentType.PRE_PRODUCTION to EnvironmentUrls.preUrls,
                EnvironmentType.BETA to EnvironmentUrls.betaUrls,
                EnvironmentType.DEVELOPMENT to EnvironmentUrls.devUrls,
                EnvironmentType.STAGING to EnvironmentUrls.stagingUrls,
                EnvironmentType.LOCAL to EnvironmentUrls.localUrls
            )
        )
    }

    fun createSecondEnvironmentSet(): EnvironmentPropertiesMap {
        // Same six types as the first set, so getValue on either set succeeds for any type.
        return EnvironmentPropertiesMap(
            mapOf(
                EnvironmentType.PRODUCTION to EnvironmentUrls.i4bUrls,
                EnvironmentType.PRE_PRODUCTION to EnvironmentUrls.i4bPreUrls,
                EnvironmentType.BETA to EnvironmentUrls.betaLegacyUrls,
                EnvironmentType.DEVELOPMENT to EnvironmentUrls.i4bDevUrls,
                EnvironmentType.STAGING to EnvironmentUrls.i4bStagingUrls,
                EnvironmentType.LOCAL to EnvironmentUrls.localUrls
            )
        )
    }

    fun filesUrlFor(environment: TargetEnvironment): String {
        return environment.filesUrlBase
    }

    /**
     * Gives an explicit component for HomeActivity inside the package of the given context.
     */
    fun homeActivityComponent(context: Context): ComponentName {
        return ComponentName(context, HomeActivity::class.java)
    }

    /**
     * Each call creates a new ClipboardWatcher, and every one is built over the store it is
     * handed.
     */
    fun createClipboardHandler(
        context: Context,
        clipBoardPreferences: ClipDataHashStore
    ): ClipboardHelper {
        return ClipboardWatcher(context, clipBoardPreferences)
    }

    fun openBankingAuthUrlFor(environment: TargetEnvironment): String {
        return environment.openBankingAuthUrl
    }

    /**
     * Gives an explicit component for SignInActivity inside the package of the given context.
     */
    fun signInActivityComponent(context: Context): ComponentName {
        return ComponentName(context, SignInActivity::class.java)
    }

    fun resolveSelectedEnvironment(
        appPreferences: AppSettings,
        environments: EnvironmentPropertiesMap
    ): TargetEnvironment {
        // A type stored in the debug preference overrides the default, which is used only when the
        // preference returns null.
        val environmentType = appPreferences.getDebugServerEnvironmentType2()
            ?: EnvironmentDefaults.getDefaultEnvironment()
        // The same type gives different URLs depending on which set is passed. For example,
        // PRODUCTION gives m4bUrls from the first set and i4bUrls from the second.
        val properties = environments.getValue(environmentType)
        return TargetEnvironment(environmentType, properties)
    }

    /**
     * Its steps match resolveSelectedEnvironment, so both give equal results for the same
     * preferences and set.
     */
    fun resolveCurrentEnvironment(
        appPreferences: AppSettings,
        environments: EnvironmentPropertiesMap
    ): TargetEnvironment {
        val environmentType = appPreferences.getDebugServerEnvironmentType2()
            ?: EnvironmentDefaults.getDefaultEnvironment()
        val properties = environments.getValue(environmentType)
        return TargetEnvironment(environmentType, properties)
    }

    /**
     * Each call creates a new ClipboardPresenter over the given hash store.
     */
    fun createClipboardPreferencesHandler(
        clipBoardPreferences: ClipDataHashStore
    ): ClipboardView {
        return ClipboardPresenter(clipBoardPreferences)
    }
}
