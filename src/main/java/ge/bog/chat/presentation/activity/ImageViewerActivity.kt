/*
 * Builds its whole layout in code: a black FrameLayout, the image filling it and a square download
 * button in the top end corner. Other screens open it only through start, which puts the URL, name
 * and MIME type into extras that onCreate and the click handler read back.
 */
package ge.bog.chat.presentation.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import app.chat.di.ChatSdk
import app.chat6.LocalizedActivity
import app.common.DownloadManager
import app.resources.ImageResources
import app.tint.ImageSource
import app.tint.setImage
import ge.bog.businessbank.R

/**
 * An image of the chat shown full screen. Its download button saves the image on the device
 * through [viewer], under the image's name and MIME type when they are known.
 */
class ImageViewerActivity : LocalizedActivity() {

    /**
     * Filled in onCreate by the chat SDK component's injectImageViewer.
     */
    lateinit var viewer: DownloadManager

    /**
     * Read from the intent on first use only, and null when the activity was started without a
     * URL.
     */
    private val url by lazy { intent.getStringExtra(EXTRA_URL) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatSdk.component?.injectImageViewer(this)
        val density = resources.displayMetrics.density
        val image = ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // The placeholder colour shows until the image loads; with no URL the view stays
            // empty.
            url?.let { setImage(ImageSource.UrlImage(it, ImageSource.ColorResSource(ImageResources.placeholder))) }
        }
        val download = ImageButton(this).apply {
            setImageResource(ImageResources.downloadIcon)
            setBackgroundColor(Color.TRANSPARENT)
            contentDescription = getString(R.string.download_title)
            // Without a URL there is nothing to save.
            isEnabled = url != null
            setOnClickListener {
                // The URL is checked again at click time. The name and MIME type are read only now
                // and may be null, so the download manager gets them as they are.
                url?.let {
                    viewer.download(
                        it,
                        this@ImageViewerActivity,
                        intent.getStringExtra(EXTRA_NAME),
                        intent.getStringExtra(EXTRA_MIME_TYPE)
                    )
                }
            }
        }
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Converts 48 dp to pixels, for example 96 px on a screen of density 2.0.
            val size = (48 * density).toInt()
            addView(download, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END))
        })
    }

    companion object {
        private const val EXTRA_URL = "IMAGE_URL"
        private const val EXTRA_NAME = "IMAGE_NAME"
        private const val EXTRA_MIME_TYPE = "IMAGE_MIME_TYPE"

        @JvmStatic
        fun start(context: Context, url: String, name: String?, mimeType: String?) {
            context.startActivity(
                Intent(context, ImageViewerActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_NAME, name)
                    .putExtra(EXTRA_MIME_TYPE, mimeType)
            )
        }
    }
}
