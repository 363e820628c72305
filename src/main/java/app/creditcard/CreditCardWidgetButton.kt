/*
 * Mutable data for one widget button; iconRes 0 means no icon, and a new button starts disabled
 * without a listener.
 */
package app.creditcard

import androidx.annotation.DrawableRes

import ge.bog.designsystem.components.creditcardwidget.CreditCardWidgetView

data class CreditCardWidgetButton(
    var title: String = "",
    @DrawableRes
    var iconRes: Int = 0,
    var isEnabled: Boolean = false,
    var clickListener: CreditCardWidgetView.OnActionListener? = null
)
