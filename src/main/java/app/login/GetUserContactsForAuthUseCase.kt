package app.login

import ge.bog.sso_client.models.LoginItem
import io.reactivex.Single
import sso.type.StrongAuthMethod
import sso.type.UserContactType

/**
 * The user's one-time password contacts for signing in to a company, as (phone, mail, digipass) like the
 * verification dialog's triple. The company's strong auth method must be backed by a contact of its kind
 * (SMS by a phone, MAIL by a mail, DIGIPASS by a digipass); otherwise the Single fails.
 */
class GetUserContactsForAuthUseCase(
    private val processAccountListFetcher: ProcessAccountListFetcher
) {

    operator fun invoke(strongAuthMethod: StrongAuthMethod): Single<Triple<LoginItem?, LoginItem?, LoginItem?>> {
        return processAccountListFetcher.loadLoginItems()
            .map { items ->
                val contacts = Triple(
                    items.firstOrNull { it.getContactType() == UserContactType.PHONE },
                    items.firstOrNull { it.getContactType() == UserContactType.MAIL },
                    items.firstOrNull { it.getContactType() == UserContactType.DIGIPASS },
                )
                val required = when (strongAuthMethod) {
                    StrongAuthMethod.SMS -> contacts.first
                    StrongAuthMethod.MAIL -> contacts.second
                    StrongAuthMethod.DIGIPASS -> contacts.third
                    StrongAuthMethod.UNKNOWN__ -> null
                }
                checkNotNull(required) { "No contact for auth method ${strongAuthMethod.rawValue}" }
                contacts
            }
    }
}
