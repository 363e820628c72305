/*
 * Keeps an ordered list of simple menu items and tells a MenuPresenter whenever the menu changes.
 * Items come in through the add overloads, which create MenuItemImpl instances bound back to this
 * builder. Adding, removing or clearing items reports a structural change (true). Property setters
 * on an item call notifyChanged with false. Lookups go through findItem and getItem.
 */
package app.menu

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.SubMenu

class MenuBuilder(
    private val context: Context,
    private val menuPresenter: MenuPresenter,
) : Menu {
    /**
     * Kept sorted by order. Items with equal order stay in insertion order because each new one
     * goes after the existing equals.
     */
    private val items = mutableListOf<MenuItemImpl>()

    fun getContext(): Context = context

    fun notifyChanged(structureChanged: Boolean) {
        menuPresenter.notifyStructureChanged(structureChanged)
    }

    /**
     * Uses item id 0 and order 0, so findItem(0) returns the first such item.
     */
    override fun add(title: CharSequence?): MenuItem =
        addItem(itemId = 0, order = 0, title = title)

    /**
     * The groupId is dropped, which is why MenuItemImpl reports group 0 for every item.
     */
    override fun add(groupId: Int, itemId: Int, order: Int, title: CharSequence?): MenuItem =
        addItem(itemId, order, title)

    override fun add(groupId: Int, itemId: Int, order: Int, titleRes: Int): MenuItem =
        add(groupId, itemId, order, context.getText(titleRes))

    override fun add(titleRes: Int): MenuItem =
        add(title = context.getText(titleRes))

    override fun addSubMenu(charSequence: CharSequence?): SubMenu {
        throw UnsupportedOperationException()
    }

    override fun addSubMenu(groupId: Int, itemId: Int, order: Int, title: CharSequence?): SubMenu {
        throw UnsupportedOperationException()
    }

    override fun addSubMenu(groupId: Int, itemId: Int, order: Int, titleRes: Int): SubMenu {
        throw UnsupportedOperationException()
    }

    override fun addSubMenu(titleRes: Int): SubMenu {
        throw UnsupportedOperationException()
    }

    override fun addIntentOptions(
        groupId: Int,
        itemId: Int,
        order: Int,
        caller: ComponentName?,
        specifics: Array<out Intent>?,
        intent: Intent?,
        flags: Int,
        outSpecificItems: Array<out MenuItem>?,
    ): Int = throw UnsupportedOperationException()

    /**
     * Reports a structural change even when the list was already empty.
     */
    override fun clear() {
        items.clear()
        notifyChanged(true)
    }

    override fun close() {
        throw UnsupportedOperationException()
    }

    /**
     * Returns the first item with a matching id, or null. Duplicate ids are possible because add
     * does not check them.
     */
    override fun findItem(id: Int): MenuItem? =
        items.find { it.itemId == id }

    /**
     * An index outside 0 until size() throws IndexOutOfBoundsException from the list.
     */
    override fun getItem(index: Int): MenuItem =
        items[index]

    override fun hasVisibleItems(): Boolean {
        throw UnsupportedOperationException()
    }

    override fun isShortcutKey(id: Int, keyCode: KeyEvent?): Boolean {
        throw UnsupportedOperationException()
    }

    override fun performIdentifierAction(id: Int, flags: Int): Boolean {
        throw UnsupportedOperationException()
    }

    override fun performShortcut(keyCode: Int, event: KeyEvent?, flags: Int): Boolean {
        throw UnsupportedOperationException()
    }

    override fun removeGroup(groupId: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * Only the first item with that id is removed. No notification is sent when nothing matches.
     */
    override fun removeItem(itemId: Int) {
        items.find { it.itemId == itemId }?.let {
            items.remove(it)
            notifyChanged(true)
        }
    }

    override fun setGroupCheckable(group: Int, checkable: Boolean, exclusive: Boolean) {
        throw UnsupportedOperationException()
    }

    override fun setGroupEnabled(group: Int, enabled: Boolean) {
        throw UnsupportedOperationException()
    }

    override fun setGroupVisible(group: Int, visible: Boolean) {
        throw UnsupportedOperationException()
    }

    override fun setQwertyMode(isQwerty: Boolean) {
        throw UnsupportedOperationException()
    }

    override fun size(): Int = items.size

    private fun addItem(itemId: Int, order: Int, title: CharSequence?): MenuItem {
        return MenuItemImpl(this, itemId, order, title).also { item ->
            // Insert right after the last item whose order does not exceed the new one
            val pos = items.indices.findLast { items[it].order <= order }?.plus(1) ?: 0
            // For example, with orders 0, 0, 2, 5 a new order 2 finds the last match at index 2
            // and goes in at 3, giving 0, 0, 2, 2, 5. A new order -1 finds no match and goes in at
            // 0.
            items.add(pos, item)
            notifyChanged(true)
        }
    }
}
