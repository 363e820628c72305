package app.packages2

import app.model.operation.Background
import app.tint.ColorSource
import ui.model.HeaderData

/**
 * Bundles a header's resolved background color, its theme and the data it displays.
 */
data class PackageHeaderModel(
    val backgroundColor: ColorSource,
    val backgroundTheme: Background.Theme,
    val headerData: HeaderData,
)
