/*
 * Single-method callback, usable as a lambda, that receives the chosen beneficiary.
 */
package app.beneficiary2

import transferinfo.BeneficiaryInfoByIdentification

fun interface BeneficiarySelectListener {
    fun onBeneficiarySelected(beneficiaryInfoByIdentification: BeneficiaryInfoByIdentification)
}
