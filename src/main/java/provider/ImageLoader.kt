package provider

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * Loads remote images into views through Glide, tied to the lifecycle of the view it is started
 * with: `ImageLoader.with(view).load(url).applyDefaultOptions().into(imageView)`.
 */
object ImageLoader {

    fun with(view: View): Request = Request(Glide.with(view))

    class Request internal constructor(private val requestManager: RequestManager) {

        fun load(url: String?): Load = Load(requestManager.load(url))
    }

    class Load internal constructor(private var builder: RequestBuilder<Drawable>) {

        /**
         * The app's usual image options, as in GlideImageLoader: the image fits inside the view.
         */
        fun applyDefaultOptions(): Load = apply { builder = builder.fitCenter() }

        fun into(imageView: ImageView) {
            builder.into(imageView)
        }
    }
}
