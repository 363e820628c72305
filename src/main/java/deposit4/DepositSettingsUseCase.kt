/*
 * Fetches one DepositMaturity from DepositService.getOverview, with no parameters or
 * transformation.
 */
package deposit4

import deposit3.DepositService
import app.deposit3.DepositMaturity
import io.reactivex.Single

class DepositSettingsUseCase(private val repository: DepositService) {
    fun fetchDepositSettings(): Single<DepositMaturity> {
        return repository.getOverview()
    }
}
