/*
 * Lists the action rows for one deposit in display order, for the shared base adapter to inflate
 * and bind; the passed listener receives the clicks on these rows.
 */
package deposits.details

import app.deposit3.DepositDetails

/**
 * Adapter with deposit details and actions.
 */
class ActionDetailsAdapter(onDetailsItemClickListener: DetailsClickListener?) :
    DepositDetailsAdapter(onDetailsItemClickListener) {
    override fun buildViewTypes(details: DepositDetails, outViewTypes: MutableList<Int>) {
        with(outViewTypes) {
            add(FIELD_ALT_CUSTOMER_IDENTITY)
            add(FIELD_ALT_PROD_TYPE)
            add(FIELD_ALT_BALANCE)
            add(FIELD_ALT_INSTALLMENT)
            add(FIELD_ALT_START_DATE)
            // Row counts: TERM gives 9 rows, ENLARG or ENLARGC gives 8, and any other plan type
            // gives 9.
            if (details.isEnlargeOrTerm) {
                add(FIELD_ALT_END_DATE)
            }
            add(FIELD_ALT_DEPOSIT_NUMBER)
            if (details.isNotEnlarged) {
                add(FIELD_ALT_DEPOSIT_IDENTITY)
            }
            add(FIELD_BACK_TO_LIST)
            if (details.isNotEnlargedOrTerm) {
                add(FIELD_GET_FAV)
            }
        }
    }
}
