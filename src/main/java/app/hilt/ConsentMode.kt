package app.hilt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the digital loan consent page may be left: straight away (opened on its own), or only after
 * the user confirms a warning (inside the application flow, where leaving drops the application).
 */
@Parcelize
enum class ConsentMode : Parcelable {
    DISMISS,
    DISMISS_WITH_WARNING,
}
