/*
 * Asks the login repository to switch the app locale from the current one to the new one.
 */
package app.login

import sso.flow.ClientConfig
import ge.bog.sso_client.models.AppLocale
import io.reactivex.Completable

class LocaleChanger(
    private val loginRepository: ClientConfig
) {

    fun changeLocale(currentLocale: AppLocale, newLocale: AppLocale): Completable {
        // Errors are dropped, so callers always see completion even if the change failed.
        return loginRepository
            .changeAppLocale(currentLocale, newLocale)
            .onErrorComplete()
    }
}
