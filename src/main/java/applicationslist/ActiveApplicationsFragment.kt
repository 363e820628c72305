/*
 * Reuses ApplicationsFragment and only swaps in an ActiveApplicationsListViewModel, which
 * viewModels() scopes to this fragment.
 */
package applicationslist

import androidx.fragment.app.viewModels
import app.applications.ApplicationsFragment
import ge.bog.applications.presentation.list.active.ActiveApplicationsListViewModel

class ActiveApplicationsFragment : ApplicationsFragment() {

    override val viewModel: ActiveApplicationsListViewModel by viewModels()
}
