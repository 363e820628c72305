/*
 * Lists the same five rows in display order for any details; it passes no listener, and none of
 * these rows sets a click handler.
 */
package deposits.details

import app.deposit3.DepositDetails

/**
 * Adapter with basic deposit details.
 */
class BasicDetailsAdapter : DepositDetailsAdapter() {
    override fun buildViewTypes(details: DepositDetails, outViewTypes: MutableList<Int>) {
        with(outViewTypes) {
            add(FIELD_PERIOD_CAP)
            add(FIELD_NEXT_CAP_DATE)
            add(FIELD_ACCRUED_INTEREST)
            add(FIELD_INTEREST_RATE)
            add(FIELD_IRR)
        }
    }
}
