/*
 * String helpers that rebase file URLs onto a base URL, prefix relative paths with it, and pull a
 * statement download link out of text.
 */
package app.ui.ext

import android.util.Patterns

fun String.resolveFileUrl(baseUrl: String?): String {
    return when {
        !(startsWith("http://") || startsWith("https://")) -> this
        baseUrl == null -> this
        else -> {
            // An absolute URL whose path holds /files/doc/1.pdf, with base B, becomes B followed
            // by doc/1.pdf; without "/files/" the string is returned unchanged.
            val relativePath = substringAfter("/files/", "")
            if (relativePath.isNotEmpty()) "$baseUrl$relativePath" else this
        }
    }
}

fun String.resolveRelativeUrl(baseUrl: String?): String {
    return when {
        startsWith("http://") || startsWith("https://") -> this
        baseUrl == null -> this
        else -> {
            val path = when {
                // One leading slash is dropped and no slash is added, so base B and path
                // /img/a.png give B followed by img/a.png.
                startsWith("/") -> drop(1)
                else -> this
            }
            "$baseUrl$path"
        }
    }
}

fun String.extractStatementDownloadUrl(): String? {
    val link = Patterns.WEB_URL.matcher(this)
    val actionMarker = "files/GeneralExport/DownloadStatement"
    // The marker is searched in the whole string, not only in the matched URL, and the first match
    // found is returned.
    if (link.find() && this.contains(actionMarker)) {
        return this.substring(link.start(), link.end())
    }
    return null
}
