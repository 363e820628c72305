/*
 * A parcelable sealed type with exactly two cases: a single illustration image, or a list of card
 * images.
 */
package actionsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.tint.ImageSource

sealed class ActionSheetContent : Parcelable {

    @Parcelize
    data class Illustration(val image: ImageSource) : ActionSheetContent()

    @Parcelize
    data class Cards(val cards: List<ImageSource>) : ActionSheetContent()
}
