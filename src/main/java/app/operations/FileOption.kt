/*
 * Pairs a FileFormat or FileLanguage value with a display title and an optional description, as a
 * sealed choice. Both variants are Parcelable, so a selected option can be put into Android
 * bundles or intents.
 */
package app.operations

import android.os.Parcelable
import ge.bog.shared.data.model.UiText
import kotlinx.parcelize.Parcelize

sealed class FileOption : Parcelable {

    @Parcelize
    data class FileFormatOption(
        val value: FileFormat,
        val title: UiText,
        val description: UiText?
    ) : FileOption() {
        /**
         * Replaces the generated data class string so that this variant prints as FileFormat
         * rather than FileFormatOption.
         */
        override fun toString(): String =
            "FileFormat(value=$value, title=$title, description=$description)"
    }

    @Parcelize
    data class FileLanguageOption(
        val value: FileLanguage,
        val title: UiText,
        val description: UiText?
    ) : FileOption() {
        /**
         * Likewise prints this variant as FileLanguage instead of its class name.
         */
        override fun toString(): String =
            "FileLanguage(value=$value, title=$title, description=$description)"
    }
}
