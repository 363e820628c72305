package tint

import android.view.View
import android.widget.ImageView
import app.tint.ImageSource
import app.tint.setImage

/**
 * Makes the view visible.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Removes the view from the layout (GONE).
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Shows [source] in this view: a URL is downloaded, a resource or drawable is set directly, and a
 * null source clears the view.
 */
fun ImageView.loadImage(source: ImageSource?) {
    setImage(source)
}
