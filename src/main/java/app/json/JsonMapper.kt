package app.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Converts the object to a map through a JSON round trip; any failure gives an empty map.
fun <T> T.toMap(): Map<String, Any> {
    try {
        val gson = Gson()
        // Gson can return null for JSON null; the elvis keeps the result non-null.
        return gson.fromJson<Map<String, Any>?>(
            gson.toJson(this), object: TypeToken<Map<String, Any>>() {}.type) ?: emptyMap()
    } catch (e: Exception) {
    }

    return emptyMap()
}
