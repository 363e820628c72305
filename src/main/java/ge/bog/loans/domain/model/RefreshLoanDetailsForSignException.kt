/*
 * Unchecked exception whose message is the constructor argument.
 */
package ge.bog.loans.domain.model

class RefreshLoanDetailsForSignException(
    override val message: String?
) : RuntimeException()
