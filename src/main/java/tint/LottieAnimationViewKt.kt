package tint

import app.tint.ImageSource
import com.airbnb.lottie.LottieAnimationView

/**
 * Shows [source] in the animation view: an address is loaded as a Lottie animation and played,
 * a drawable resource or a ready drawable is shown as a still image.
 */
fun LottieAnimationView.loadAnimation(source: ImageSource) {
    when (source) {
        is ImageSource.UrlImage -> {
            setAnimationFromUrl(source.url)
            playAnimation()
        }
        is ImageSource.ColorResSource -> setImageResource(source.colorRes)
        is ImageSource.ThumbnailResultImpl -> setImageDrawable(source.drawable)
    }
}
