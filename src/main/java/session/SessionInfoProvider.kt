package session

import app.chat.di.AccountPreferences
import app.preferences2.AppSettings
import app.res.ids.AuthScreenConfig

class SessionInfoProvider(
    private val appPreferences: AppSettings
) : AccountPreferences {

    override val accountNumber: String
        get() = appPreferences.accountNumber

    /**
     * Null whenever no device identifier is available.
     */
    override val accountName: String?
        get() = AuthScreenConfig.deviceIdentifier()?.extCustomerId
}
