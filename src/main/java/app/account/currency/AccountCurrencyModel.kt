package app.account.currency

import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText

data class AccountCurrencyModel(
    val ccy: String?,
    val currencyDescription: String?
) : OperationInfo {

    /**
     * A null code shows nothing rather than a literal text, so the row stays blank.
     */
    override val secondaryAction: UiText
        get() = ccy?.let { UiText.of(it) } ?: UiText.Empty

    override val footerAction: UiText
        get() = currencyDescription?.let { UiText.of(it) } ?: UiText.Empty
}
