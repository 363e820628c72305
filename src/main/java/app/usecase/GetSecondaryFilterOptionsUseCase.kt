package app.usecase

import operations.FilterOption
import app.statements.api.StatementService
import r40.w_2

class GetSecondaryFilterOptionsUseCase(private val repository: StatementService) {
    /**
     * Secondary options come from listCurrencies.
     */
    fun execute(): w_2<List<FilterOption.Secondary>> = repository.listCurrencies()
}
