package depositform

import app.deposit3.DepositCurrency
import app.deposit3.DepositMaturity
import app.deposit3.DepositPeriodType

/**
 * What the new-deposit form offers for the chosen deposit type: its currencies and then either
 * the maturity settings (types that need a maturity date) or the period types.
 */
data class DepositForm(
    val currencies: List<DepositCurrency>,
    val maturities: DepositMaturity? = null,
    val periodTypes: List<DepositPeriodType>? = null,
)
