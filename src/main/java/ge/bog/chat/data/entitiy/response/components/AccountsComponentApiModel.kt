/*
 * Converts an accounts component from the response into the app's AccountsComponent. It keeps the
 * hint as is and maps each AccountApiModel, in list order, to an Account.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

import app.model.Account
import app.model.AccountsComponent

@Keep
data class AccountsComponentApiModel(
    val hint: String,
    val accountsList: List<AccountApiModel>
) : ComponentApiModel() {
    override fun toComponent(): AccountsComponent {

        val accountItemsList = accountsList.map {
            // Each ?.let { it } gives back the same value or null, so every field is copied
            // unchanged, nulls included. An empty accountsList gives an empty accounts list.
            Account(
                title = it.title?.let { it },
                payload = it.payload?.let { it },
                availableAmount = it.availableAmount?.let { it },
                currency = it.currency?.let { it },
                image = it.image?.let { it },
                textColorIsDark = it.textColorIsDark?.let { it }
            )
        }
        return AccountsComponent(
            hint = hint,
            accounts = accountItemsList
        )
    }

}
