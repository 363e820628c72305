/*
 * Kept model holding a mutable view count for a module.
 */
package ge.bog.analytics.domain.model

import androidx.annotation.Keep

@Keep
class ModuleLog(
    var viewCount: Int
)
