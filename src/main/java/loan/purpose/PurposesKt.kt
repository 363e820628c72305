/*
 * Turns a list of purposes into PurposeWrapper items, one per purpose, in the same order.
 */
package loan.purpose

import app.loan7.LoanTermPurpose

internal fun List<LoanTermPurpose>.toPurposeWrappers(): List<PurposeWrapper> {
    return wrapWithCheckbox()
}

private fun List<LoanTermPurpose>.wrapWithCheckbox(): List<PurposeWrapper> {
    return this.map { result -> PurposeWrapper(result) }
}
