/*
 * Reads a URI's size, name and MIME type for the content and file schemes. Content URIs are
 * queried through the resolver, and the value is read from the first row's openable column. File
 * URIs use their path instead. Size falls back to -1 and name falls back to null.
 */
package app.uri

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

fun Context.fileSize(uri: Uri): Long {
    return when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            // use closes the cursor. A null cursor or zero rows leaves the whole function with -1
            // through a non-local return.
            contentResolver.query(uri, null, null, null, null).use { cursor ->
                if (cursor == null || cursor.count == 0) {
                    return -1
                }

                cursor.moveToFirst()
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                cursor.getLong(sizeIndex)
            }
        }

        ContentResolver.SCHEME_FILE -> {
            try {
                val file = File(uri.path ?: error("path == null"))
                if (file.exists()) file.length() else -1
            } catch (e: Exception) {
                -1
            }
        }

        else -> {
            -1
        }
    }
}

fun Context.displayName(uri: Uri): String? {
    return when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            contentResolver.query(uri, null, null, null, null).use { cursor ->
                if (cursor == null || cursor.count == 0) {
                    return null
                }

                cursor.moveToFirst()
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.getString(nameIndex)
            }
        }

        ContentResolver.SCHEME_FILE -> {
            uri.lastPathSegment
        }

        else -> {
            null
        }
    }
}


fun Context.mimeType(
    uri: Uri
): String? {
    return contentResolver.getType(uri)
}
