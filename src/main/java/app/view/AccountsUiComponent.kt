/*
 * Builds the account picker row for a chat message. The picker shows only the hint; a tap turns
 * the model's accounts into selector data and hands them to the listener as one param. Nothing is
 * converted until the tap, and with no listener the tap does nothing.
 */
package app.view

import app.accountselector.AccountSelectorComponentData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding2.AccountPickerBinding
import ge.bog.designsystem.components.accountpicker.AccountPickerView
import java.math.BigDecimal
import app.model.AccountsComponent
import chat.param.ChatParam
import chat.param.ParamListener

data class AccountsUiComponent(
    val component: AccountsComponent,
) : BaseUiComponent2() {

    override fun createView(
        parent: ViewGroup,
        onComponentClickListener: ParamListener?,
    ): AccountPickerView {
        // Not attached here; the caller adds the returned root.
        val viewBinding = AccountPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        with(viewBinding) {
            picker.setExpandedHint(component.hint)
            picker.setOnClickListener { onAccountsClicked(onComponentClickListener, this@AccountsUiComponent, it) }
            return@with
        }
        return viewBinding.root
    }

    private fun onAccountsClicked(
        onComponentClickListener: ParamListener?,
        uiComponent: AccountsUiComponent,
        view: View?,
    ) {
        // Each account's id is its list position, so the third account gets id 2. A missing
        // payload or currency becomes an empty string, and a missing available amount becomes
        // zero. isDark is false only for "n" or "N" after uppercasing, so "Y" gives true.
        onComponentClickListener?.onParamSelected(
            ChatParam.AccountsSelectorParam(
                accounts = uiComponent.component.accounts.mapIndexed { index, account ->
                    AccountSelectorComponentData(
                        id = index,
                        payload = account.payload.orEmpty(),
                        currency = account.currency.orEmpty(),
                        amount = account.availableAmount ?: BigDecimal.valueOf(0L),
                        backgroundImage = account.image,
                        title = account.title,
                        // stays null when the account carries no text color flag
                        isDark = account.textColorIsDark?.let { it.uppercase() != "N" }
                    )
                }
            )
        )
    }
}
