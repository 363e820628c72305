/*
 * Reads account values on each access: accountNumber from app settings and accountName from the
 * current auth session's selected company client key.
 */
package session

import app.chat.di.AccountPreferences
import app.preferences2.AppSettings
import app.res.ids.AuthScreenConfig

class SessionInfoProvider(
    private val appPreferences: AppSettings
) : AccountPreferences {

    override val accountNumber: String?
        get() = appPreferences.getFcmToken2()

    /**
     * Null whenever no company is selected in the session.
     */
    override val accountName: String?
        get() = AuthScreenConfig.CurrentSessionHolder.session().getSelectedCompanyClientKey()
}
