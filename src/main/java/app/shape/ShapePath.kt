/*
 * Keeps one Path that update rebuilds from an optional PathFactory for the given size. getPath and
 * getOutline return that same mutable object.
 */
package app.shape

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

class ShapePath : PathProvider {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        isAntiAlias = true
        strokeWidth = 1f
    }
    private var pathFactory: PathFactory? = null

    override fun getOutline(): Path = path

    override fun getPath(): Path = path

    override fun update(width: Int, height: Int) {
        path.reset()
        // With no factory set, the path stays empty after the reset.
        buildPath(width, height)?.let { path.set(it) }
    }

    fun getPaint(): Paint = paint

    fun setPathFactory(factory: PathFactory?) {
        this.pathFactory = factory
    }

    private fun buildPath(width: Int, height: Int): Path? =
        pathFactory?.createPath(width, height)
}
