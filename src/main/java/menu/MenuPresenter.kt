package menu

/**
 * Receives change notifications from MenuBuilder after each add, remove or clear.
 */
interface MenuPresenter {

    /**
     * Called when the menu has changed
     *
     * @param structureChanged whether the structure of the menu changed, as opposed to only data on it changing.
     */
    fun onMenuStructureChanged(structureChanged: Boolean)
}
