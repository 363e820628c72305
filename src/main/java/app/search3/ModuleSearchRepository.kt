/*
 * Searches the fixed set of common module types by keyword, keeping types the permissions allow,
 * and ranks matches by weight. Each search builds the modules again from the view counts in the
 * log tracker.
 */
package app.search3

import app.analytics3.ModuleLogTracker
import app.common.DisplayResources
import common.module.CommonModule
import ge.bog.search.domain.model.CommonModuleTypeParameters
import permission.model.Permissions
import permission.model.isAvailable
import io.reactivex.Single

class ModuleSearchRepository(
    private val appInsightsHelper: ModuleLogTracker,
    private val resourceProvider: DisplayResources,
) {
    /**
     * Wrapped in Single.fromCallable, so the module scan runs only when the result is subscribed to, not on the
     * call.
     */
    fun search(searchString: String, permissions: Permissions?) = Single.fromCallable {
        // Keywords are split on "|", and a module matches if any piece contains the search string
        // ignoring case. For example, "card|pay" matches "PA". An empty search string matches
        // every permitted module.
        getCommonModules()
            .filter { module ->
                resourceProvider.getString(module.commonModuleType.keywordsResId)
                    .split("|")
                    .any { it.contains(searchString, ignoreCase = true) }
                        && permissions.isAvailable(module.commonModuleType.type)
            }
            .sortedByDescending { it.weight }
    }

    private fun getCommonModules() = CommonModuleTypeParameters.values().map { module ->
        val moduleInfo = appInsightsHelper.getModuleLog(module.type)
        // A type with no log entry gets a view count of 0.
        CommonModule(module, moduleInfo?.viewCount ?: 0)
    }
}
