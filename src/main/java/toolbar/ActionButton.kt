/*
 * Finds the design-system Button inside a menu item's action view, or returns null when it is
 * absent.
 */
package toolbar

import android.view.MenuItem
import app.resources.ViewIds
import ge.bog.designsystem.components.buttons.Button

internal fun MenuItem.actionButton(): Button? = actionView
    ?.findViewById(ViewIds.actionButton)
