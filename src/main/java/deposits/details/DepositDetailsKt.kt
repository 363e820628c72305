/*
 * Classifies a deposit's prodType through PlanType.fromValue, which runs on each access, to decide
 * which optional rows ActionDetailsAdapter shows. isNotEnlargedOrTerm is always the negation of
 * isEnlargeOrTerm, and isNotEnlarged is false only for ENLARG and ENLARGC.
 */
package deposits.details

import app.deposit3.DepositDetails
import app.deposit3.PlanType

val DepositDetails.isEnlargeOrTerm: Boolean
    get() {
        return when (PlanType.fromValue(prodType)) {
            PlanType.ENLARG, PlanType.ENLARGC, PlanType.TERM -> true
            else -> false
        }
    }
val DepositDetails.isNotEnlarged: Boolean
    get() {
        return when (PlanType.fromValue(prodType)) {
            PlanType.ENLARG, PlanType.ENLARGC -> false
            else -> true
        }
    }
val DepositDetails.isNotEnlargedOrTerm: Boolean
    get() {
        return when (PlanType.fromValue(prodType)) {
            PlanType.ENLARG, PlanType.ENLARGC, PlanType.TERM -> false
            else -> true
        }
    }
