package illustration

import android.os.Parcelable
import app.tint.ImageSource
import badges.StatusBadgeType
import io.ToastIconStyle
import kotlinx.parcelize.Parcelize

/**
 * Each variant is Parcelize-generated, so new variants need the annotation to travel through
 * Bundles.
 */
sealed class VisualContent : Parcelable {
    @Parcelize
    data class Illustration(val image: ImageSource) : VisualContent()

    /**
     * A badge beside the text: a status badge token, or a caller's own icon [style].
     */
    @Parcelize
    data class Badge(
        val statusBadgeType: StatusBadgeType? = null,
        val style: ToastIconStyle? = null,
    ) : VisualContent()
}
