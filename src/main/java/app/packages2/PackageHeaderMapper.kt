/*
 * Builds the header model for a package screen, either from an active package or from one chosen
 * price period of a package. Both builders resolve a color and theme pair, falling back to a
 * default resource color and the DARK theme, and format the price with the given TextFormatter
 * only when it is above zero. applyActivePriceLabel can then put a localized label in place of an
 * empty amount.
 */
package app.packages2

import android.content.Context
import app.common.tuple
import app.membership.ActivePackage
import app.membership.PackageModel
import app.membership.PricePeriod
import app.model.operation.Background
import app.tint.ColorSource
import app.ui.ext.normalizeText
import app.ui.ext.parseColorOrNull
import mt.ColorResources
import mt.PackageStrings
import text.format.TextFormatter
import ui.model.HeaderData
import java.math.BigDecimal

/**
 * The price always gets a fixed "GEL" suffix. A null, zero or negative price gives an empty amount
 * string, so a price of 0 shows no amount.
 */
fun ActivePackage.toPackageHeaderModel(
    numeralFormatter: TextFormatter,
): PackageHeaderModel {
    // A missing or unparsable color or theme falls back to the default dark header.
    val (backgroundColor, backgroundTheme) = try {
        // error throws IllegalStateException, which the catch turns into the default pair, so a
        // valid color paired with a null theme is still discarded.
        val color = background?.color
            .parseColorOrNull()
            ?.let { ColorSource.RawColor(it) }
            ?: error("color == null")
        val theme = background?.theme
            ?: error("theme == null")
        color tuple theme
    } catch (e: Exception) {
        ColorSource.ResourceColor(ColorResources.defaultHeaderBackground) tuple Background.Theme.DARK
    }
    return PackageHeaderModel(
        backgroundColor = backgroundColor,
        backgroundTheme = backgroundTheme,
        headerData = HeaderData(
            title = nameDescription.orEmpty(),
            amount = (price ?: BigDecimal.ZERO)
                .takeIf { it > BigDecimal.ZERO }
                ?.let { price ->
                    numeralFormatter.format(
                        value = price.toString(),
                        suffix = "GEL".normalizeText(),
                    )
                }
                .orEmpty(),
            amountDescriptionText = periodDescription,
            badgeText = statusDescription,
            badgeBackgroundColor = statusColor
                .parseColorOrNull()
                ?.let { ColorSource.RawColor(it) },
        ),
    )
}

/**
 * Unlike the active-package builder, the currency suffix comes from the selected header's price.
 */
fun PackageModel.toSelectedPeriodHeaderModel(
    numeralFormatter: TextFormatter,
    selectedPackagePeriod: PricePeriod,
): PackageHeaderModel {
    // Takes the first header whose price period matches; if none does, the amount is empty, the
    // text fields are null and the colors are the defaults.
    val selectedHeader = headers.find { it.price?.period == selectedPackagePeriod }
    val (backgroundColor, backgroundTheme) = try {
        val color = selectedHeader?.background?.color
            .parseColorOrNull()
            ?.let { ColorSource.RawColor(it) }
            ?: error("color == null")
        val theme = selectedHeader?.background?.theme
            ?: error("theme == null")
        color tuple theme
    } catch (e: Exception) {
        ColorSource.ResourceColor(ColorResources.defaultHeaderBackground) tuple Background.Theme.DARK
    }
    return PackageHeaderModel(
        backgroundColor = backgroundColor,
        backgroundTheme = backgroundTheme,
        headerData = HeaderData(
            title = nameDescription.orEmpty(),
            amount = (selectedHeader?.price?.value ?: BigDecimal.ZERO)
                .takeIf { it > BigDecimal.ZERO }
                ?.let { price ->
                    numeralFormatter.format(
                        value = price.toString(),
                        suffix = selectedHeader?.price?.currency.normalizeText(),
                    )
                }
                .orEmpty(),
            amountDescriptionText = selectedHeader?.price?.periodDescription,
            badgeText = selectedHeader?.statusDescription,
            badgeBackgroundColor = selectedHeader?.statusColor
                .parseColorOrNull()
                ?.let { ColorSource.RawColor(it) },
        ),
    )
}

/**
 * Only an empty amount is replaced, which the builders produce when the price is missing or not
 * above zero; a formatted price is kept.
 */
fun HeaderData.applyActivePriceLabel(
    context: Context,
): HeaderData {
    return if (amount.isEmpty()) {
        copy(amount = context.getString(PackageStrings.activePackagePrice))
    } else {
        this
    }
}
