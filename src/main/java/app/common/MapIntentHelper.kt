/*
 * Opens an address in a map app through a chooser using a geo URI query, and does nothing for a
 * null address or when no app can handle it.
 */
package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object MapIntentHelper {

  fun openMapAddress(context: Context, address: String?) {
    if (address != null) {
      try {
        var encoded = address
        try {
          // URL-encoding keeps spaces and symbols from breaking the query, so "1 Main St" becomes
          // "1+Main+St"; if encoding fails, the raw address is used.
          encoded = URLEncoder.encode(encoded, "UTF-8")
        } catch (ignored: UnsupportedEncodingException) {
        }

        val intent = Intent.createChooser(
          Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$encoded")),
          null
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
      } catch (ignored: ActivityNotFoundException) {
      }
    }
  }
}
