package app.usecase

import operations.FilterOption
import app.statements.api.StatementService
import io.reactivex.Single

class GetSecondaryFilterOptionsUseCase(private val repository: StatementService) {
    /**
     * Secondary options come from listCurrencies.
     */
    fun execute(): Single<List<FilterOption.Secondary>> = repository.listCurrencies()
}
