package app.common

import android.content.Context
import ge.bog.designsystem.components.productcards.basecard.BaseProductCard
import ge.bog.designsystem.components.productheader.NewProductHeaderView

object ThemeColorMapper {

  /**
   * Dark theme maps to white cards and light theme to black, giving contrast with the background.
   */
  fun getProductCardTheme(context: Context): BaseProductCard.CardColor {
    return if (ThemeController.isDarkTheme(context)) BaseProductCard.CardColor.WHITE else BaseProductCard.CardColor.BLACK
  }

  fun getProductHeaderTheme(context: Context): NewProductHeaderView.HeaderColor {
    return if (ThemeController.isDarkTheme(context)) NewProductHeaderView.HeaderColor.WHITE else NewProductHeaderView.HeaderColor.BLACK
  }
}
