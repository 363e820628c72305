/*
 * Receives MenuBuilder change notifications; true means items were added, removed or cleared.
 */
package app.menu

interface MenuPresenter {
    fun notifyStructureChanged(structureChanged: Boolean)
}
