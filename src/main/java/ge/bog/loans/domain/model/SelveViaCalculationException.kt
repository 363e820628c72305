/*
 * Data-class exception: two instances with equal messages compare equal.
 */
package ge.bog.loans.domain.model

data class SelveViaCalculationException(
    override val message: String?
) : RuntimeException()
