/*
 * Maps a background theme onto a package card, dark giving the black card theme and light the
 * white one, then sets it on the card.
 */
package app.ui.theme

import app.model.operation.Background
import ge.bog.designsystem.components.packagecard.PackageCardView

fun PackageCardView.applyTheme(theme: Background.Theme) {
    // The when covers every Theme constant with no else branch, so adding a constant stops this
    // from compiling until it is mapped.
    val cardTheme = when (theme) {
        Background.Theme.DARK -> PackageCardView.CardTheme.BLACK
        Background.Theme.LIGHT -> PackageCardView.CardTheme.WHITE
    }

    this.setTheme(cardTheme)
}
