/*
 * Keeps menu items in a list sorted by order value, with items of equal order kept in the sequence
 * they were added, and tells the presenter of a structural change on each add, successful removal
 * and clear. Every add overload goes through insertItem, which builds the item, places it and
 * notifies. Group ids are accepted but dropped. Submenus, intent options, shortcuts, group
 * operations and visibility queries throw UnsupportedOperationException.
 */
package menu

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.SubMenu

/**
 * A [Menu] implementation that keeps its items in a list ordered by their order value and notifies
 * a [MenuPresenter] whenever items are added or removed. Other menu operations are not supported.
 */
class MenuBuilder(val context: Context, private val menuPresenter: MenuPresenter) : Menu {

    private val items = mutableListOf<MenuItemImpl>()

    private fun insertItem(itemId: Int, order: Int, title: CharSequence): MenuItem {
        val item = MenuItemImpl(this, itemId, order, title)

        // Index of the last item whose order is not greater than the new one, or -1
        val index = items.listIterator(items.size)
            .run {
                while (hasPrevious()) {
                    // After previous(), nextIndex() is that item's own index. For orders [0, 1, 1,
                    // 3] and a new order 1, the scan stops at index 2 and the item goes in at 3,
                    // after the existing 1s.
                    if (previous().order <= order) return@run nextIndex()
                }

                // Every item has a larger order, or the list is empty, so the new item goes in at
                // index 0.
                return@run -1
            }

        items.add(index + 1, item)
        notifyStructureChanged(true)

        return item
    }

    override fun add(title: CharSequence) = insertItem(0, 0, title)

    override fun addIntentOptions(
        groupId: Int,
        itemId: Int,
        order: Int,
        caller: ComponentName?,
        specifics: Array<out Intent>?,
        intent: Intent?,
        flags: Int,
        outSpecificItems: Array<out MenuItem>?
    ) = throw UnsupportedOperationException()

    override fun addSubMenu(title: CharSequence) = throw UnsupportedOperationException()

    fun notifyStructureChanged(structureChanged: Boolean) = menuPresenter.onMenuStructureChanged(structureChanged)

    override fun clear() {
        items.clear()
        // The presenter is notified even if the list was already empty.
        notifyStructureChanged(true)
    }

    override fun close() = throw UnsupportedOperationException()

    /**
     * Returns the first item with this id, or null. Ids are not checked for uniqueness on insert,
     * and the one-argument adds all use id 0.
     */
    override fun findItem(id: Int) = items.find { it.itemId == id }

    /**
     * An index outside 0 until size() throws IndexOutOfBoundsException.
     */
    override fun getItem(index: Int) = items[index]

    override fun hasVisibleItems() = throw UnsupportedOperationException()

    override fun isShortcutKey(keyCode: Int, event: KeyEvent) = throw UnsupportedOperationException()

    override fun performIdentifierAction(id: Int, flags: Int) = throw UnsupportedOperationException()

    override fun performShortcut(keyCode: Int, event: KeyEvent, flags: Int) = throw UnsupportedOperationException()

    override fun removeGroup(groupId: Int) = throw UnsupportedOperationException()

    override fun removeItem(itemId: Int) {
        // Only the first item with a matching id is removed.
        val index = items.indexOfFirst { it.itemId == itemId }

        // Nothing to remove when no item has this id
        if (index < 0) return

        items.removeAt(index)
        notifyStructureChanged(true)
    }

    override fun setGroupCheckable(group: Int, checkable: Boolean, exclusive: Boolean) = throw UnsupportedOperationException()

    override fun setGroupEnabled(group: Int, enabled: Boolean) = throw UnsupportedOperationException()

    override fun setGroupVisible(group: Int, visible: Boolean) = throw UnsupportedOperationException()

    override fun setQwertyMode(isQwerty: Boolean) = throw UnsupportedOperationException()

    override fun size() = items.size

    override fun add(titleRes: Int) = insertItem(0, 0, context.getText(titleRes))

    override fun addSubMenu(titleRes: Int) = throw UnsupportedOperationException()
    override fun add(groupId: Int, itemId: Int, order: Int, title: CharSequence) = insertItem(itemId, order, title)

    override fun addSubMenu(groupId: Int, itemId: Int, order: Int, title: CharSequence) = throw UnsupportedOperationException()

    override fun add(groupId: Int, itemId: Int, order: Int, titleRes: Int) = insertItem(itemId, order, context.getText(titleRes))

    override fun addSubMenu(groupId: Int, itemId: Int, order: Int, titleRes: Int) = throw UnsupportedOperationException()
}
