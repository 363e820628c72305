package activity.contract

import android.content.Intent
import android.net.Uri

/**
 * [ResultContract] providing simple abstraction for getting multiple uris
 * result. Subclasses must override [createIntent] and [parseResult].
 */
abstract class MultipleUriContract : ResultContract<String, List<Uri>>() {
    companion object{
        // Collects the uris from the intent's data and clip data, without duplicates
        fun Intent.extractUris(): List<Uri> {
            // A LinkedHashSet drops a uri that appears both as data and in the clip data, while
            // keeping first-seen order.
            val result = LinkedHashSet<Uri>()
            val single = data
            if (single != null) {
                result.add(single)
            }
            val clip = clipData
            // Returns early with an empty list when the intent carries neither data nor clip data.
            if (clip == null && result.isEmpty()) {
                return emptyList()
            }
            if (clip != null) {
                for (i in 0 until clip.itemCount) {
                    // Clip items without a uri, such as text-only items, are skipped.
                    val uri = clip.getItemAt(i).uri
                    if (uri != null) {
                        result.add(uri)
                    }
                }
            }
            return ArrayList<Uri>(result)
        }
    }
}
