/*
 * Pairs each application tab's title resource with the fragment class that the list screen
 * instantiates for it.
 */
package ge.bog.applications.presentation.list

import androidx.fragment.app.Fragment
import app.resources.StringResources
import applicationslist.ActiveApplicationsFragment
import app.ui.archived.ArchivedApplicationsFragment

enum class ApplicationTab(val titleResId: Int, val fragmentClass: Class<out Fragment>) {
    ACTIVE(StringResources.activeApplicationsTitle, ActiveApplicationsFragment::class.java),
    ARCHIVED(StringResources.archivedApplicationsTitle, ArchivedApplicationsFragment::class.java)
}
