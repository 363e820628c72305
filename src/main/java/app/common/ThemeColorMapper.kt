/*
 * Picks product card and header themes from the night-mode state: WHITE in night mode and BLACK
 * otherwise. ThemeController.isNightMode decides this on each call.
 */
package app.common

import android.content.Context
import ge.bog.designsystem.components.productcards.basecard.BaseCardView
import ge.bog.designsystem.components.productheader.NewProductHeaderView

object ThemeColorMapper {

  fun getProductCardTheme(context: Context): BaseCardView.CardTheme {
    return if (ThemeController.isNightMode(context)) BaseCardView.CardTheme.WHITE else BaseCardView.CardTheme.BLACK
  }

  fun getProductHeaderTheme(context: Context): NewProductHeaderView.HeaderType {
    return if (ThemeController.isNightMode(context)) NewProductHeaderView.HeaderType.WHITE else NewProductHeaderView.HeaderType.BLACK
  }
}
