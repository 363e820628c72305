/*
 * Optional Uri per locale, kept in the order entries were inserted.
 */
package ge.bog.shared.data.model

import android.net.Uri
import androidx.annotation.Keep

@Keep
class LocalizedUri : LinkedHashMap<M4BLocaleType, Uri?>()
