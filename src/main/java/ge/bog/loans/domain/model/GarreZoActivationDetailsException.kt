/*
 * Checked exception whose message is the constructor argument.
 */
package ge.bog.loans.domain.model

class GarreZoActivationDetailsException(
    override val message: String?
) : Exception()
