/*
 * Upgrades stored data once, recording the step in the pref_version preference so later calls
 * return the config unchanged.
 */
package app.res.ids

import app.res.ids.AuthScreenConfig.AuthSettings as AppConfig
import sso.flow.Api

object ConfigMigrator {
    fun migrate(storage: Api, config: AppConfig): AppConfig {
        val currentPrefVersion = storage.preferences().getInt("pref_version", 0)

        // A missing key reads as 0, which differs from step 1, so migration runs.
        if (currentPrefVersion == MIGRATION_STEP) {
            return config
        }

        val builder = config.newBuilder()

        MigrationStepHolder.migrationStep.migrate(storage, builder)

        // migration end
        storage.preferences().edit().putInt("pref_version", MIGRATION_STEP).commit()

        return builder.build()
    }

    private const val MIGRATION_STEP = 1
}
