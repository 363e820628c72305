/*
 * Inflates a search-and-contact menu into a toolbar and routes each item tap through
 * NavigationRouter to the search or contact module launcher. The plain function needs its own JVM
 * name because the extension compiles to the same JVM signature, a ToolbarView and a
 * NavigationRouter.
 */
package ge.bog.contact.presentation

import contactres.R
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.shared.domain.model.LauncherType
import navigation.events.NavigationRouter

object SearchAndContactMenuSetup {

    fun ToolbarView.setupSearchAndContact(navigationController: NavigationRouter) {
        inflateMenu(R.menu.search_and_contact_menu)
        setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.search -> {
                    navigationController.launch(this.context, LauncherType.MODULE_SEARCH)
                }
                R.id.contact -> {
                    navigationController.launch(this.context, LauncherType.MODULE_CONTACT)
                }
            }
            // Every tap is reported as handled, including taps on item ids matched by neither
            // branch.
            true
        }
    }

    /**
     * The same setup for callers that pass the toolbar.
     */
    @JvmName("setupSearchAndContactFor")
    fun setupSearchAndContact(toolbar: ToolbarView, navigationController: NavigationRouter) {
        toolbar.setupSearchAndContact(navigationController)
    }
}
