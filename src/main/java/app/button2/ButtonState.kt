/*
 * Four button states, each pairing an icon color from AttrIds with a numeric value from 1 to 4.
 */
package app.button2

import app.resources.AttrIds

enum class ButtonState(val iconColor: Int, val attrEnumValue: Int) {
    NEUTRAL(AttrIds.neutralIconColor, 1),
    PENDING(AttrIds.pendingIconColor, 2),
    POSITIVE(AttrIds.positiveIconColor, 3),
    NEGATIVE(AttrIds.negativeIconColor, 4)
}
