/*
 * Gson deserializer that reads a localized string map and turns each value into a file URI under
 * the app's assets folder. It returns null whenever any step throws.
 */
package ge.bog.shared.helper

import android.net.Uri
import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ge.bog.shared.data.model.LocalizedString
import ge.bog.shared.data.model.LocalizedUri
import java.lang.reflect.Type

@Keep
class LocalizedAssetUriPathAdapter : JsonDeserializer<LocalizedUri> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalizedUri? {
        return try {
            val adapter = context.deserialize<LocalizedString>(json, LocalizedString::class.java) as LocalizedString
            val uri = LocalizedUri()
            for ((key, value) in adapter) {
                uri[key] = value?.let { eachValue -> Uri.parse(ASSET_BASE + eachValue) }
            }
            uri
        } catch (_: Exception) {
            null
        }
    }

    companion object {
        private const val ASSET_BASE = "file:///android_asset/"
    }
}
