/*
 * Holds everything the result page shows and writes it to and from a Parcel by hand. writeToParcel
 * and the creators must keep the same field order, since Parcel reads are positional; the nested
 * State is written inline and read back through its own CREATOR. The button type travels as its
 * enum name and the detail pairs as Serializable values.
 */
package result

import android.os.Parcel
import android.os.Parcelable
import icons.IconStyle
import resources.StringIds

data class Input(
    val pageTitle: String,
    val pageState: State,
    val detailsTitle: String?,
    val detailItems: List<Pair<String, String>>?,
    val buttonType: ButtonType,
    val buttonText: String? = null,
    val successDescription: String? = null,
) : Parcelable {

    data class State(
        val pageStateTitle: String,
        val pageStateType: IconStyle,
        val pageStateDescription: String?,
    ) : Parcelable {

        override fun describeContents(): Int =
            0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // This order, title then icon style then description, is the order PageStateCreator
            // reads.
            dest.writeString(pageStateTitle)
            dest.writeParcelable(pageStateType, flags)
            dest.writeString(pageStateDescription)
        }

        class PageStateCreator : Parcelable.Creator<State> {
            /**
             * Title and icon style are read with !!, so a parcel holding null for either throws
             * NullPointerException.
             */
            override fun createFromParcel(source: Parcel): State =
                State(
                    pageStateTitle = source.readString()!!,
                    pageStateType = source.readParcelable<IconStyle>(
                        State::class.java.classLoader
                    )!!,
                    pageStateDescription = source.readString()
                )

            override fun newArray(size: Int): Array<State?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = PageStateCreator()
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(pageTitle)
        // Writes State's fields inline with no presence marker, matching
        // State.CREATOR.createFromParcel in the reader.
        pageState.writeToParcel(dest, flags)
        dest.writeString(detailsTitle)

        // A 1/0 flag tells a null list apart from an empty one. Example: two pairs write 1, 2,
        // pair, pair; null writes only 0; an empty list writes 1, 0.
        dest.writeInt(if (detailItems != null) 1 else 0)
        if (detailItems != null) {
            dest.writeInt(detailItems.size)
            for (item in detailItems) {
                // Kotlin's Pair is Serializable, so each item goes through Java serialization.
                dest.writeSerializable(item)
            }
        }

        // Stored by name; on read, valueOf throws IllegalArgumentException if the name matches no
        // ButtonType constant.
        dest.writeString(buttonType.name)
        dest.writeString(buttonText)
        dest.writeString(successDescription)
    }

    class ResultPageInputCreator : Parcelable.Creator<Input> {
        override fun createFromParcel(source: Parcel): Input {
            val pageTitle = source.readString()!!
            val pageState = State.CREATOR.createFromParcel(source)
            val detailsTitle = source.readString()
            val hasDetailItems = source.readInt() != 0
            val detailItems = if (hasDetailItems) {
                val listSize = source.readInt()
                ArrayList<Pair<String, String>>(listSize).apply {
                    repeat(listSize) {
                        // Only the Pair type is checked at runtime, not its two String parts.
                        @Suppress("UNCHECKED_CAST")
                        add(source.readSerializable() as Pair<String, String>)
                    }
                }
            } else {
                null
            }
            val buttonType = ButtonType.valueOf(source.readString()!!)
            val buttonText = source.readString()
            val successDescription = source.readString()
            return Input(
                pageTitle = pageTitle,
                pageState = pageState,
                detailsTitle = detailsTitle,
                detailItems = detailItems,
                buttonType = buttonType,
                buttonText = buttonText,
                successDescription = successDescription
            )
        }

        override fun newArray(size: Int): Array<Input?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Input> = ResultPageInputCreator()
    }

    /**
     * Each button kind carries the string resource id for its title.
     */
    enum class ButtonType(
        val titleResId: Int,
    ) {

        SIGNING(
            titleResId = StringIds.signing,
        ),
        CLOSE_PAGE(
            titleResId = StringIds.close_page,
        ),
        MAIN_ACTION(
            titleResId = StringIds.main_action,
        )
    }
}
