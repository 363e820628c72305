package io

import android.os.Parcelable
import app.tint.ColorSource
import app.tint.ImageSource
import kotlinx.parcelize.Parcelize

/**
 * How a toast draws its badge when the caller gives its own icon instead of a status badge token:
 * the [Style.icon] tinted with [Style.tint] on a round badge of [Style.backgroundColor].
 * Parcelable, so a toast's appearance can carry it through the fragment arguments.
 */
sealed class ToastIconStyle : Parcelable {

    @Parcelize
    data class Style(
        val icon: ImageSource,
        val backgroundColor: ColorSource,
        val tint: ColorSource,
    ) : ToastIconStyle()
}
