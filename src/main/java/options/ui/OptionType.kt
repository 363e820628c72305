/*
 * Options offered in the options sheet. Each constant bundles its label string, icon drawable,
 * tint color and text appearance resource ids, in that order.
 */
package options.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.res.Colors
import app.res.Drawables
import app.res.StringResources
import app.res.TextAppearances

enum class OptionType(
    @StringRes val textRes: Int,
    @DrawableRes val icon: Int,
    @ColorRes val color: Int,
    @StyleRes val textAppearance: Int
) {

    /**
     * Adding a constant does not show it on its own, because OptionsFragment lists its options
     * explicitly.
     */
    REFRESH(
        StringResources.refresh,
        Drawables.refresh,
        Colors.refresh,
        TextAppearances.refresh
    ),
    DEACTIVATE(
        StringResources.deactivate,
        Drawables.deactivate,
        Colors.deactivate,
        TextAppearances.deactivate
    );
}
