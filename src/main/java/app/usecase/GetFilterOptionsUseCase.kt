package app.usecase

import operations.FilterOption
import app.statements.api.StatementService
import r40.w_2

class GetFilterOptionsUseCase(private val repository: StatementService) {
    /**
     * Returns the primary options from listOptions.
     */
    fun execute(): w_2<List<FilterOption.Primary>> = repository.listOptions()
}
