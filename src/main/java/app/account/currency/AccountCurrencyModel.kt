/*
 * Exposes a currency code and its description as OperationInfo texts, turning each null value into
 * UiText.EmptyText instead of a string text.
 */
package app.account.currency

import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText

data class AccountCurrencyModel(
    val ccy: String?,
    val currencyDescription: String?
) : OperationInfo {

    override fun getSecondaryAction(): UiText =
        ccy?.let { UiText.StringImpl(it) } ?: UiText.EmptyText

    override fun getFooterAction(): UiText =
        currencyDescription?.let { UiText.StringImpl(it) } ?: UiText.EmptyText
}
