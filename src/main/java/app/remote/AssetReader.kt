/*
 * Reads a whole asset file as text on subscription, closing the stream after reading.
 */
package app.remote

import android.content.Context
import io.reactivex.Single

class AssetReader(private val context: Context) {
    fun readAsset(filePath: String): Single<String> = Single.fromCallable { readAssetText(filePath) }

    private fun readAssetText(filePath: String) = context.assets.open(filePath).bufferedReader().use { it.readText() }
}
