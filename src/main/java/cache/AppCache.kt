package cache

import android.content.Context
import java.io.File

/**
 * The app's folder for downloaded and rendered documents, inside the cache directory so the system
 * may clear it. Downloads land in temporary files there; rendered pages go into sub-folders named
 * by document id.
 */
object AppCache {

    private const val DIRECTORY_NAME = "pdf_cache_files"

    /** The documents folder, created on first use. */
    fun cacheDir(context: Context): File =
        File(context.cacheDir, DIRECTORY_NAME).apply { if (!exists()) mkdirs() }

    /** Deletes everything in the documents folder; the folder itself stays. */
    fun clear(context: Context) {
        cacheDir(context).listFiles()?.forEach { file ->
            if (!file.deleteRecursively()) throw java.io.IOException("Cannot delete $file")
        }
    }

    /** A new, empty temporary file in the documents folder. */
    fun tempFile(context: Context): File =
        File.createTempFile("download", null, cacheDir(context))
}
