package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import util.LinkOpener

object ExternalUrlLauncher {

  fun openUrl(context: Context, url: String?) {
    if (url != null) {
      val targetUrl = if (!LinkOpener.isHttpUrl(url)) "http://$url" else url
      try {
        val intent = Intent.createChooser(
          Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)),
          null
        )
        // NEW_TASK lets a non-activity context start the chooser.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
      } catch (ignored: ActivityNotFoundException) {
      }
    }
  }
}
