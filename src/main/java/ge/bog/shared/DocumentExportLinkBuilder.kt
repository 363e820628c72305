/*
 * Builds a single export link for several documents by adding their keys to the configured URL.
 */
package ge.bog.shared

import android.net.Uri
import android.text.TextUtils

/**
 * This class provides utilities for building document export links
 *
 */
class DocumentExportLinkBuilder(private val documentExportUrl:String) {

    companion object;

    /**
     * All keys go into one id parameter. [3, 7] gives 3,7, and an empty list gives an empty id.
     */
    fun buildExportUrl(docKeys:List<Long>):String {
        return Uri.parse(documentExportUrl)
                .buildUpon()
                .appendQueryParameter("id", TextUtils.join(",", docKeys))
                .build()
                .toString()
    }
}
