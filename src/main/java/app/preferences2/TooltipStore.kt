/*
 * Declares nullable get and set access to the disabled tooltip set.
 */
package app.preferences2

interface TooltipStore {
    fun getDisabledTooltipSet(): Set<String>?
    fun setDisabledTooltipSet(set: Set<String>?)
}
