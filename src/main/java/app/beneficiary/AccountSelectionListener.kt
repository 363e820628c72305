/*
 * Single-method callback, usable as a lambda, that receives the beneficiary account the user
 * picked.
 */
package app.beneficiary

import transferinfo.BeneficiaryAccount

fun interface AccountSelectionListener {
    fun onAccountSelected(beneficiaryAccount: BeneficiaryAccount)
}
