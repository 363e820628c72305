package deposit4

import deposit3.DepositService
import app.deposit3.DepositMaturity
import r40.w_2

class DepositSettingsUseCase(private val repository: DepositService) {
    /**
     * Settings come from getOverview as a single DepositMaturity.
     */
    fun fetchDepositSettings(): w_2<DepositMaturity> {
        return repository.getOverview()
    }
}
