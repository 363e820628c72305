/*
 * Supplies a shape's path, rebuilt by update when the size changes.
 */
package app.shape

import android.graphics.Path

interface PathProvider {
    fun getOutline(): Path
    fun getPath(): Path
    fun update(width: Int, height: Int)
}
