/*
 * Four display states, each pairing a background drawable, an optional status badge (CLEAR has
 * none) and an integer id from 1 to 4 returned by getAttrEnumId.
 */
package status

import androidx.annotation.DrawableRes
import app.resources.ImageResources
import io.StatusBadgeType

enum class Status2(
    @DrawableRes private val backgroundRes: Int,
    private val badgeType: StatusBadgeType?,
    private val attrEnumId: Int
) {
    CLEAR(ImageResources.statusBackgroundDefault, null, 1),
    WAITING(ImageResources.statusBackgroundDefault, StatusBadgeType.Waiting, 2),
    SUCCESS(ImageResources.statusBackgroundSuccess, StatusBadgeType.Success, 3),
    ERROR(ImageResources.statusBackgroundError, StatusBadgeType.Error, 4),
    ;

    fun getAttrEnumId() = attrEnumId

    @DrawableRes fun getBackgroundRes() = backgroundRes

    fun getBadgeType() = badgeType
}
