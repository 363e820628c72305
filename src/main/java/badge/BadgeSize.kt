/*
 * Pairs two dimension resource ids: one for a container, one for its badge.
 */
package badge

import androidx.annotation.DimenRes

data class BadgeSize(
    @DimenRes val containerSizeId: Int,
    @DimenRes val badgeSizeId: Int
)
