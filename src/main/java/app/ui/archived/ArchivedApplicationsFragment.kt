/*
 * Archived applications screen that reuses ApplicationsFragment with a fragment-scoped archived
 * list view model.
 */
package app.ui.archived

import androidx.fragment.app.viewModels
import app.applications.ApplicationsFragment
import ge.bog.applications.presentation.list.archived.ArchivedApplicationsListViewModel

class ArchivedApplicationsFragment : ApplicationsFragment() {
    override val viewModel: ArchivedApplicationsListViewModel by viewModels()
}
