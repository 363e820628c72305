/*
 * Two locales, each with a code and an alternate code that defaults to it.
 */
package ge.bog.shared.data.model

import androidx.annotation.Keep

@Keep
enum class M4BLocaleType constructor(val langCode: String, val alternateLangCode: String = langCode) {
    KA("KA", "GE"),
    EN("EN");
}
