/*
 * Callback that receives the new expanded state as a boolean.
 */
package app.ui.listeners

interface OnExpandedListener {
	fun onExpandedChanged(expanded: Boolean)
}
