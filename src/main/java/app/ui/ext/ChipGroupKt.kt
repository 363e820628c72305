/*
 * Unchecks every chip in a ChipGroup, index by index.
 */
package app.ui.ext

import ge.bog.designsystem.components.chips.ChipGroup

fun ChipGroup.deselectAllChips() {
    for (i in 0 until chipCount) setChipChecked(i, false)
}
