/*
 * Builds a Path sized to the given width and height; ShapePath calls this on every update.
 */
package app.shape

import android.graphics.Path

interface PathFactory {
    fun createPath(width: Int, height: Int): Path
}
