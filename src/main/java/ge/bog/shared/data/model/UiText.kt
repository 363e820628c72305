/*
 * Text for the UI that is held as a literal string, a string resource, a resource with format
 * arguments, or nothing, and becomes a String only when resolve gets a Context. Every variant is
 * Parcelable through its own CREATOR, which reads the fields in the order its writeToParcel writes
 * them. The companion factories return the base type, so callers build values through literal,
 * toUiText, resource or formatted.
 */
package ge.bog.shared.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

sealed class UiText : Parcelable {

    data class StringImpl(
        val text: String
    ) : UiText(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StringImpl> {
            override fun createFromParcel(parcel: Parcel): StringImpl {
                // The text was written from a non-null String, so a null here fails with an
                // exception.
                return StringImpl(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StringImpl?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class ResourceImpl(
        @StringRes val resourceId: Int
    ) : UiText(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resourceId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResourceImpl> {
            override fun createFromParcel(parcel: Parcel): ResourceImpl {
                return ResourceImpl(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ResourceImpl?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A plain class, not a data class, so two instances are equal only if they are the same
     * object, even with the same id and arguments.
     */
    class FormattedResourceText(
        @StringRes val resourceId: Int,
        val arguments: Array<String>
    ) : UiText(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resourceId)
            parcel.writeStringArray(arguments)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FormattedResourceText> {
            override fun createFromParcel(parcel: Parcel): FormattedResourceText {
                return FormattedResourceText(
                    parcel.readInt(),
                    parcel.createStringArray()!!
                )
            }

            override fun newArray(size: Int): Array<FormattedResourceText?> {
                return arrayOfNulls(size)
            }
        }
    }

    object EmptyText : UiText(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A placeholder int; the reader consumes it so reads stay in step with writes.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyText> = object : Parcelable.Creator<EmptyText> {
            override fun createFromParcel(parcel: Parcel): EmptyText {
                parcel.readInt()
                return EmptyText
            }

            override fun newArray(size: Int): Array<EmptyText?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The when covers every sealed subclass with no else branch, so a new subclass will not
     * compile until it gets a case here. For example, with a resource "%1$s of %2$s",
     * formatted(id, "3", "7") resolves to "3 of 7".
     */
    fun resolve(context: Context): String {
        return when (this) {
            is StringImpl -> this.text
            is ResourceImpl -> context.getString(this.resourceId)
            is FormattedResourceText -> context.getString(this.resourceId, *this.arguments)
            EmptyText -> ""
        }
    }

    companion object {
        fun literal(text: String): UiText {
            return StringImpl(text)
        }

        fun String.toUiText(): UiText = literal(this)

        fun resource(@StringRes resourceId: Int): UiText {
            return ResourceImpl(resourceId)
        }

        fun formatted(@StringRes resourceId: Int, vararg arguments: String): UiText {
            @Suppress("UNCHECKED_CAST")
            return FormattedResourceText(resourceId, arguments as Array<String>)
        }
    }
}
