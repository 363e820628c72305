/*
 * Translates keys from a JSON dictionary bundled as a raw resource. It picks the KA or EN map from
 * the locale manager's locale at each call. The file is parsed once, at construction.
 */
package sso.flow

import android.content.Context
import com.google.gson.Gson
import ge.bog.sso_client.models.AppLocale
import java.io.InputStreamReader
import app.res.ids.LocaleManager
import app.res.ids.StringResourceIds

class LocalDictionaryTranslator(
    context: Context,
    private val localeManager: LocaleManager
) : DictionaryTranslator {

    /**
     * Any exception while opening or parsing is swallowed and leaves the dictionary null, so every
     * lookup then returns its key.
     */
    private val dictionary: DictionaryData? = kotlin.runCatching {
        val reader: InputStreamReader = context.resources.openRawResource(StringResourceIds.dictionary).reader()
        // Gson reads the whole stream once, at construction, and the reader is closed afterwards.
        val dict = reader.use { Gson().fromJson(it, DictionaryData::class.java) }
        return@runCatching dict
    }.getOrNull()

    /**
     * A key absent from the current locale's map also comes back unchanged, so translate("x")
     * yields "x".
     */
    override fun translate(dictKey: String): String {
        return when(localeManager.locale) {
            AppLocale.KA ->  dictionary?.kaDictionary?.get(dictKey)
            AppLocale.EN ->  dictionary?.enDictionary?.get(dictKey)
        } ?: dictKey
    }
}
