/*
 * Text per locale, kept in the order entries were inserted.
 */
package ge.bog.shared.data.model

import androidx.annotation.Keep

@Keep
class LocalizedString : LinkedHashMap<M4BLocaleType, String>()
