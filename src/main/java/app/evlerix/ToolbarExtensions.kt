/*
 * Enables a toolbar's navigation button with the app's navigation icon, running the callback on
 * each tap.
 */
package app.evlerix

import ge.bog.designsystem.components.toolbar.ToolbarView
import qrauthorization.R

fun ToolbarView.setupNavigation(onClick: () -> Unit) {
	isNavigationEnabled = true
	navigationIcon = R.drawable.ic_navigation
	setNavigationOnClickListener { onClick() }
}
