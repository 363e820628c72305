/*
 * Callback interface through which an implementer is told of a new integer position.
 */
package ui

interface OnPositionListener {
    fun onPositionChanged(position: Int)
}
