/*
 * Lists the fixed set of settings menu rows. Each row carries the string, colour and drawable
 * resource ids and the two visibility flags it needs to draw itself. Every row except LOGOUT uses
 * the standard row text, icon and background colours and shows an arrow. LOGOUT alone uses its own
 * content and background colours and hides the arrow. Only OFFERS and PACKAGES show the new badge.
 */
package app.settings2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import resources.DrawableResources
import resources.LanguageStrings
import resources.MenuColors

/**
 * text, textColor, icon, iconColor and backgroundColor hold Android resource ids, not resolved
 * strings, colours or drawables. The annotations let lint check that the right kind of id is
 * passed, and a binder must look each one up before use.
 */
internal enum class MenuRow(
    @StringRes val text: Int,
    @ColorRes val textColor: Int,
    @DrawableRes val icon: Int,
    @ColorRes val iconColor: Int,
    @ColorRes val backgroundColor: Int,
    val isArrowVisible: Boolean,
    val isNewBadgeVisible: Boolean
) {
    /**
     * Like most rows without a badge, this row shows only the arrow.
     */
    DOCUMENTS(
        text = LanguageStrings.documents,
        textColor = MenuColors.row_text,
        icon = DrawableResources.ic_documents,
        iconColor = MenuColors.row_icon,
        backgroundColor = MenuColors.row_background,
        isArrowVisible = true,
        isNewBadgeVisible = false
    ),
    /**
     * One of the two rows that show the new badge.
     */
    OFFERS(
        text = LanguageStrings.offers,
        textColor = MenuColors.row_text,
        icon = DrawableResources.ic_offers,
        iconColor = MenuColors.row_icon,
        backgroundColor = MenuColors.row_background,
        isArrowVisible = true,
        isNewBadgeVisible = true
    ),
    APPLICATIONS(
        text = LanguageStrings.applications,
        textColor = MenuColors.row_text,
        icon = DrawableResources.ic_applications,
        iconColor = MenuColors.row_icon,
        backgroundColor = MenuColors.row_background,
        isArrowVisible = true,
        isNewBadgeVisible = false
    ),
    MERCHANTS(
        text = LanguageStrings.merchants,
        textColor = MenuColors.row_text,
        icon = DrawableResources.ic_merchants,
        iconColor = MenuColors.row_icon,
        backgroundColor = MenuColors.row_background,
        isArrowVisible = true,
        isNewBadgeVisible = false
    ),
    /**
     * Like OFFERS, this row shows the new badge in addition to the arrow.
     */
    PACKAGES(
        text = LanguageStrings.packages,
        textColor = MenuColors.row_text,
        icon = DrawableResources.ic_packages,
        iconColor = MenuColors.row_icon,
        backgroundColor = MenuColors.row_background,
        isArrowVisible = true,
        isNewBadgeVisible = true
    ),
    CURRENCIES(
        text = LanguageStrings.currencies,
        textColor = MenuColors.row_text,
        icon = DrawableResources.ic_currencies,
        iconColor = MenuColors.row_icon,
        backgroundColor = MenuColors.row_background,
        isArrowVisible = true,
        isNewBadgeVisible = false
    ),
    NOTIFICATIONS(
        text = LanguageStrings.notifications,
        textColor = MenuColors.row_text,
        icon = DrawableResources.ic_notifications,
        iconColor = MenuColors.row_icon,
        backgroundColor = MenuColors.row_background,
        isArrowVisible = true,
        isNewBadgeVisible = false
    ),
    /**
     * Has its own string and icon but uses the same standard colours as the rows around it.
     */
    SCA_VERIFICATION(
        text = LanguageStrings.sca_verification,
        textColor = MenuColors.row_text,
        icon = DrawableResources.ic_sca_verification,
        iconColor = MenuColors.row_icon,
        backgroundColor = MenuColors.row_background,
        isArrowVisible = true,
        isNewBadgeVisible = false
    ),
    /**
     * Standard colours, arrow shown and no badge, the same as most other entries.
     */
    CHANGE_LANGUAGE(
        text = LanguageStrings.change_language,
        textColor = MenuColors.row_text,
        icon = DrawableResources.ic_change_language,
        iconColor = MenuColors.row_icon,
        backgroundColor = MenuColors.row_background,
        isArrowVisible = true,
        isNewBadgeVisible = false
    ),
    SECURITY_PARAMETERS(
        text = LanguageStrings.security_parameters,
        textColor = MenuColors.row_text,
        icon = DrawableResources.ic_security_parameters,
        iconColor = MenuColors.row_icon,
        backgroundColor = MenuColors.row_background,
        isArrowVisible = true,
        isNewBadgeVisible = false
    ),
    PARAMETERS(
        text = LanguageStrings.parameters,
        textColor = MenuColors.row_text,
        icon = DrawableResources.ic_parameters,
        iconColor = MenuColors.row_icon,
        backgroundColor = MenuColors.row_background,
        isArrowVisible = true,
        isNewBadgeVisible = false
    ),
    /**
     * The only row with isArrowVisible false. It is also the only row whose text and icon share
     * one colour id, logout_content, drawn on logout_background.
     */
    LOGOUT(
        text = LanguageStrings.logout,
        textColor = MenuColors.logout_content,
        icon = DrawableResources.ic_logout,
        iconColor = MenuColors.logout_content,
        backgroundColor = MenuColors.logout_background,
        isArrowVisible = false,
        isNewBadgeVisible = false
    )
}
