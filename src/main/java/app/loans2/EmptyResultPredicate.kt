package app.loans2

import app.loan7.GarreZoStatusResult

// True while the status carries no operation result yet.
internal object EmptyResultPredicate : (GarreZoStatusResult) -> Boolean {

    /**
     * A status whose operationResult is null counts as not yet decided, so polling goes on.
     */
    override fun invoke(result: GarreZoStatusResult): Boolean =
        result.operationResult == null
}
