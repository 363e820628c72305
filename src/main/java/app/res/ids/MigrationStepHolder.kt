/*
 * Holds the one migration step used by ConfigMigrator; it runs upgrade on the given storage.
 */
package app.res.ids

import app.res.ids.AuthScreenConfig.AuthSettings as AppConfig
import sso.flow.Api

internal object MigrationStepHolder {
    val migrationStep = MigrationStep()

    class MigrationStep {
        fun migrate(storage: Api, builder: AppConfig.Builder) {
            with(storage) {
                upgrade()
            }
        }
    }
}
