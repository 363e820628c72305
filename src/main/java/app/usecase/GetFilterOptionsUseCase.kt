package app.usecase

import operations.FilterOption
import app.statements.api.StatementService
import io.reactivex.Single

class GetFilterOptionsUseCase(private val repository: StatementService) {
    /**
     * Returns the primary options from listOptions.
     */
    fun execute(): Single<List<FilterOption.Primary>> = repository.listOptions()
}
