/*
 * Models three background variants as a sealed hierarchy: a colour with a theme, a file with an
 * optional user override and a theme, and a start/end colour gradient, so a when over Background
 * can list every case. Each subclass is Parcelable through its own Creator and compares by its
 * fields. Each writer and its matching reader must keep the same field order: strings go in
 * declaration order, and a nullable theme is stored as an int flag followed, only when the flag is
 * 1, by the enum name.
 */
package app.model.operation

import android.os.Parcel
import android.os.Parcelable

sealed class Background : Parcelable {
    /**
     * Light or dark tone of a background; applyTheme on PackageCardView maps DARK to a black card
     * and LIGHT to a white one.
     */
    enum class Theme {LIGHT, DARK}

    class ColorBackground(val color: String?, val theme: Theme?): Background() {
        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColorBackground) return false
            if (color != other.color) return false
            if (theme != other.theme) return false
            return true
        }

        /**
         * Matches equals by combining color and theme with multiplier 31, counting null as 0.
         */
        override fun hashCode(): Int {
            var result = color?.hashCode() ?: 0
            result = 31 * result + (theme?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ColorBackground(color=$color, theme=$theme)"
        }

        /**
         * Writes color, then an int presence flag, then the theme name only when the flag is 1; a
         * null theme writes just the flag 0 and nothing after it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.color)
            if (this.theme == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(this.theme.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ColorBackground> = ColorBackgroundCreator()
        }

        class ColorBackgroundCreator : Parcelable.Creator<ColorBackground> {
            override fun createFromParcel(parcel: Parcel): ColorBackground {
                // Reads in the order writeToParcel wrote: color, flag, then the name only if the
                // flag is non-zero; valueOf throws if the stored name is not a Theme constant.
                return ColorBackground(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Theme.valueOf(parcel.readString()!!)
            )
            }

            /**
             * Returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<ColorBackground?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Pairs a default file with an optional user file, where the user file takes precedence when
     * present.
     */
    class FileBackground(
        val defaultFile: String?,
        private val userFile: String?,
        val theme: Theme?
    ): Background() {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FileBackground) return false
            if (defaultFile != other.defaultFile) return false
            if (userFile != other.userFile) return false
            if (theme != other.theme) return false
            return true
        }

        override fun hashCode(): Int {
            var result = defaultFile?.hashCode() ?: 0
            result = 31 * result + (userFile?.hashCode() ?: 0)
            result = 31 * result + (theme?.hashCode() ?: 0)
            return result
        }

        /**
         * Returns userFile when it is non-null, otherwise defaultFile, so it is null only when
         * both are null.
         */
        val resolvedFile: String? get() = userFile ?: defaultFile

        override fun toString(): String {
            return "FileBackground(defaultFile=$defaultFile, userFile=$userFile, theme=$theme)"
        }

        /**
         * Writes defaultFile, then userFile, then the same flag-and-name theme encoding as
         * ColorBackground; both strings are written unconditionally because Parcel.writeString
         * accepts null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.defaultFile)
            parcel.writeString(this.userFile)
            if (this.theme == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(this.theme.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FileBackground> = FileBackgroundCreator()
        }

        class FileBackgroundCreator : Parcelable.Creator<FileBackground> {
            override fun createFromParcel(parcel: Parcel): FileBackground {
                // Reads defaultFile before userFile to match the write order; swapping them would
                // exchange the default and user files after a round trip without any error.
                return FileBackground(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Theme.valueOf(parcel.readString()!!)
            )
            }

            override fun newArray(size: Int): Array<FileBackground?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has no theme, so its parcel holds only the two colour strings.
     */
    class GradientBackground(
        val startColor: String?,
        val endColor: String?
    ): Background() {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GradientBackground) return false
            if (startColor != other.startColor) return false
            if (endColor != other.endColor) return false
            return true
        }

        override fun hashCode(): Int {
            var result = startColor?.hashCode() ?: 0
            result = 31 * result + (endColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GradientBackground(startColor=$startColor, endColor=$endColor)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.startColor)
            parcel.writeString(this.endColor)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GradientBackground> = GradientBackgroundCreator()
        }

        class GradientBackgroundCreator : Parcelable.Creator<GradientBackground> {
            override fun createFromParcel(parcel: Parcel): GradientBackground {
                // Arguments are evaluated left to right, so the first string read becomes
                // startColor, matching writeToParcel.
                return GradientBackground(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<GradientBackground?> {
                return arrayOfNulls(size)
            }
        }
    }
}
