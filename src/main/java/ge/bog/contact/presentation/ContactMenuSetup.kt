/*
 * Inflates the contact menu into a toolbar and opens ContactActivity when its contact item is
 * tapped; the object forwards to the same extension.
 */
package ge.bog.contact.presentation

import contactres.R
import ge.bog.designsystem.components.toolbar.ToolbarView

fun ToolbarView.setupContactMenu() {
    inflateMenu(R.menu.contact_menu)
    setOnMenuItemClickListener {
        when (it.itemId) {
            R.id.contact -> {
                ContactActivity.start(context)
            }
        }
        // Every tap is reported as handled.
        true
    }
}

/**
 * The same setup for callers that pass the toolbar: `ContactMenuSetup.setupContactMenu(toolbar)`.
 */
object ContactMenuSetup {

    fun setupContactMenu(toolbar: ToolbarView) {
        toolbar.setupContactMenu()
    }
}
