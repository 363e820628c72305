package locale

import android.content.Context
import ge.bog.sso_client.models.AppLocale
import java.util.Locale

/**
 * Supplies the locale the sign-in SDK shows its screens in, and wraps a context so its resources
 * follow that locale.
 */
interface LocaleProvider : app.res.ids.LocaleManager {

    override fun wrapContext(context: Context): Context

    /**
     * By default the process default locale is the source: reading maps it to an [AppLocale]
     * (KA when it is neither), writing makes the new locale the process default.
     */
    override var locale: AppLocale
        get() = AppLocale.values().firstOrNull {
            it.langCode.equals(Locale.getDefault().language, ignoreCase = true)
        } ?: AppLocale.KA
        set(value) {
            Locale.setDefault(Locale(value.langCode.lowercase()))
        }
}
