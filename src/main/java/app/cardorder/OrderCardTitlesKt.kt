/*
 * Maps each card type to its title string resource, used for banner titles and tab labels.
 */
package app.cardorder

import androidx.annotation.StringRes
import app.order.CardType
import app.res.StringMessages

@get:StringRes
val CardType.titleResId: Int
    get() = when (this) {
        // The when is exhaustive, so a new CardType constant will not compile until it gets a
        // title here.
        CardType.PLASTIC -> StringMessages.plasticCardTitle
        CardType.DIGITAL -> StringMessages.digitalCardTitle
    }
