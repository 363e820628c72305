/*
 * Passes the given filtering use case to ApplicationsViewModel and adds no behaviour of its own.
 */
package ge.bog.applications.presentation.list.archived

import app.applications.ApplicationsViewModel
import app.usecase2.FilterProductsByCriteriaUseCase

class ArchivedApplicationsListViewModel(getArchivedApplicationsUseCase: FilterProductsByCriteriaUseCase) :

    ApplicationsViewModel(getArchivedApplicationsUseCase)
