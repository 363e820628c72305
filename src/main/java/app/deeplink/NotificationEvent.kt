/*
 * Models an incoming event as either a deep link URI or a push message with a Bundle payload, both
 * Parcelable. Each subclass derives its PushCategory on demand from its own data through
 * PushCategory.find, matching values without regard to case.
 */
package app.deeplink

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

sealed class NotificationEvent : Parcelable {

    internal abstract val category: PushCategory?

    @Parcelize
    data class DeepLink(
        val uri: Uri,
    ) : NotificationEvent() {

        /** The same deep link pointing at [uri], e.g. the target a dynamic link resolved to. */
        fun withUri(uri: Uri) = copy(uri = uri)

        // This is excluded from the parcel, so it is rebuilt lazily after unparcelling. An
        // exception while reading the query yields null, and then no category matches.
        @IgnoredOnParcel
        val queryParams by lazy {
            try {
                uri.queryParameterNames.associateWith(uri::getQueryParameter)
            } catch (e: Exception) {
                null
            }
        }

        // Alias is always null, so the "type" query parameter is compared with each key. For
        // example, ?type=Offers gives OFFERS, ?type= gives UNKNOWN, and a missing type gives null.
        override val category: PushCategory? get() = PushCategory.find { key, value -> queryParams?.get(key ?: "type").equals(value, true) }
    }

    @Parcelize
    data class PushNotification(
        val title: String?,
        val body: String?,
        val data: Bundle,
    ) : NotificationEvent() {

        @IgnoredOnParcel
        val jsonData by lazy {
            // A missing or blank "Data" string and malformed JSON both end up as null instead of
            // throwing.
            runCatching {
                val json = data.getString("Data")
                if (json.isNullOrBlank()) error("Can't find custom data for message")
                else JSONObject(json)
            }.getOrNull()
        }

        private companion object PushNotificationFactory {

            private fun Map<String, String>.toBundle(): Bundle {
                val bundle = Bundle()
                forEach {
                    bundle.putString(it.key, it.value)
                }
                return bundle
            }
        }

        /**
         * Copies each map entry into a new Bundle as a String extra.
         */
        constructor(title: String?, body: String?, data: Map<String, String>) : this(title, body, data.toBundle())

        /**
         * Both read raw bundle strings and are null when the key is absent.
         */
        internal val messageId get() = data.getString("MessageId")
        internal val messageTag get() = data.getString("MessageTag")

        /**
         * Works the same way as DeepLink.category but reads the "MessageType" extra.
         */
        override val category: PushCategory? get() = PushCategory.find { key, value -> data.getString(key ?: "MessageType").equals(value, true) }
    }
}
