/*
 * Acts as the property delegate for DetailsAdapter.details. Whenever the value changes, it
 * rebuilds the adapter's row types and then refreshes the adapter.
 */
package ge.bog.certificates.presentation.details

import deposit2.DepositCertificateDetails
import deposit2.DepositType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DetailsObserver(
    initialValue: DepositCertificateDetails?,
    private val adapter: DetailsAdapter
) :
    ObservableProperty<DepositCertificateDetails?>(initialValue = initialValue) {

    override fun afterChange(
        property: KProperty<*>, oldValue: DepositCertificateDetails?,
        newValue: DepositCertificateDetails?
    ) {
        // adapter.details already returns newValue here, because ObservableProperty stores the
        // value before it calls afterChange. The list gets eight base rows, two more for COUPON,
        // and the download row: 11 rows for a coupon certificate and 9 otherwise, including null
        // details.
        if (oldValue != newValue) {
            adapter.itemTypes.clear()
            adapter.itemTypes += listOf(
                ITEM_TYPE, ITEM_AMOUNT, ITEM_DATE,
                ITEM_MATURITY_DATE, ITEM_RATE, ITEM_MARKET_VALUE,
                ITEM_NOMINAL_VALUE, ITEM_PRINCIPAL_TOTAL
            )
            // Coupon certificates show two extra rows
            if (adapter.details?.type == DepositType.COUPON) {
                adapter.itemTypes += listOf(ITEM_INT_PERIOD_TYPE, ITEM_NEXT_WITHDRAWAL_DATE)
            }
            adapter.itemTypes.add(ITEM_DOWNLOAD_CONTRACT)
        }
        // This runs even when the old and new values are equal, so reassigning the same details
        // still redraws every row.
        adapter.notifyDataSetChanged()
    }
}
