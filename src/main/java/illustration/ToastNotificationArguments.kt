/*
 * Parcelable settings for one toast, carried in the fragment's argument bundle. Only
 * descriptionText is required. A null optional value hides the related text or button, skips
 * auto-dismiss, or leaves that window placement unchanged.
 */
package illustration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToastNotificationArguments(
    val text: String? = null,
    val descriptionText: String,
    val applyButtonText: String? = null,
    val closeButtonVisibility: Boolean = true,
    val canceledOnTouchOutside: Boolean = true,
    val appearance: ToastAppearance = ToastAppearance.DefaultAppearance,
    val delayToDismiss: Long? = null,
    val gravity: Int? = null,
    val xPosition: Int? = null,
    val yPosition: Int? = null
) : Parcelable
