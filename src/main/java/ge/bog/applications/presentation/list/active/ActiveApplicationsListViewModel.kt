/*
 * View model for active applications, passing its filtering use case to ApplicationsViewModel.
 */
package ge.bog.applications.presentation.list.active

import app.applications.ApplicationsViewModel
import app.usecase2.FilterProductsUseCase

class ActiveApplicationsListViewModel(getActiveApplicationsUseCase: FilterProductsUseCase) :
    ApplicationsViewModel(getActiveApplicationsUseCase)
