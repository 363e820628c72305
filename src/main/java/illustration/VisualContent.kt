package illustration

import android.os.Parcelable
import app.tint.ImageSource
import badges.StatusBadgeType
import kotlinx.parcelize.Parcelize

/**
 * Each variant is Parcelize-generated, so new variants need the annotation to travel through
 * Bundles.
 */
sealed class VisualContent : Parcelable {
    @Parcelize
    data class Illustration(val image: ImageSource) : VisualContent()

    @Parcelize
    data class Badge(val statusBadgeType: StatusBadgeType) : VisualContent()
}
